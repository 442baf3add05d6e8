/*
 * Sends a request chosen by activity.accountType and then closes the tip page: "b" goes to
 * sendRequest1526, and any other value goes to sendRequest1518, both with product, account type
 * and context.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

/**
 * 提示页-按账户类型发送请求的监听器。
 * <p>点击后根据账户类型调用不同的请求方法，随后关闭提示页。</p>
 */
class TipAccountTypeListener implements View.OnClickListener {
    final TipActivity activity;

    TipAccountTypeListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> params = new HashMap();
        params.put("HXMoneyMsgParamProductKey", activity.productInfo);
        params.put("accounttype", activity.accountType);
        params.put("HXMoneyMsgParamMsgActivity", activity.context);
        // Calling equals on the literal keeps a null accountType from throwing; null takes the
        // sendRequest1518 branch.
        if ("b".equals(activity.accountType)) {
            activity.sendRequest1526(params);
        } else {
            activity.sendRequest1518(params);
        }
        activity.finish();
    }
}

/*
 * Turns a tap on the enabled buy button into a sendRequest1100 call whose map carries only the
 * product info and the context; no amount entry is put in the map.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

/**
 * 买入基金-提交按钮监听器。
 * <p>点击按钮时，构建请求参数（产品信息与当前页面），
 * 通过 sendRequest1100 发送买入请求。
 * 提交按钮在金额校验通过后才会被启用，因此点击时不再校验。</p>
 */
class BuyFundSubmitListener implements View.OnClickListener {
    final BuyFundActivity activity;

    BuyFundSubmitListener(BuyFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new map is built on each tap, so no entries carry over from an earlier request.
        HashMap<String, Object> params = new HashMap();
        params.put("HXMoneyMsgParamProductKey", activity.productInfo);
        params.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1100(params);
    }
}

/*
 * Starts a purchase from the no-plan screen by sending request 1552 with the product, the trade
 * account, account type "b" and the detail's total money.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

/**
 * 购买按钮的点击监听类
 */
class FixedStoreNoPlanBuyListener implements View.OnClickListener {

    final FixedStoreNoPlanActivity activity;

    FixedStoreNoPlanBuyListener(FixedStoreNoPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // While a pull-to-refresh is running, a loading dialog is shown and the click is dropped
        // without sending anything.
        if (activity.refreshView.isRefreshing()) {
            activity.showProgressDialog(); // 详情刷新的时候需要显示loading
            return;
        }

        String money = RequestBuilder.productDetail.totalMoney;
        // Only the exact string "0.00" triggers tip 30; other spellings of zero such as "0" pass
        // through.
        if ("0.00".equals(money)) {
            activity.showTip(30, "");
            return;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("HXMoneyMsgParamProductKey", activity.productInfo);
        params.put("accounttype", "b");
        // The request takes parallel one-element arrays that pair the single trade account with
        // the single amount by index.
        String[] fundAccountNoList = { activity.productConfig.tradeAccount };
        params.put("tradeaccolist", fundAccountNoList);
        String[] userMoneyList = { money };
        params.put("moneylist", userMoneyList);
        params.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1552(params);
    }
}

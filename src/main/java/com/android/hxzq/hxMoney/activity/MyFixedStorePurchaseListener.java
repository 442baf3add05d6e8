/*
 * On click, this sends a request through sendRequest1552 carrying the product, account type b, the
 * account's trade account and the amount from RequestBuilder.productDetail. The request is skipped
 * while a refresh is running and when that amount is zero.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class MyFixedStorePurchaseListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStorePurchaseListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else {
            // The check is an exact string match, so only the text "0.00" shows tip 30 and returns
            // early.
            if ("0.00".equals(RequestBuilder.productDetail.amount)) {
                activity.showTip(30, "");
                return;
            }

            HashMap<String, Object> msgParams = new HashMap<String, Object>();
            msgParams.put("HXMoneyMsgParamProductKey", activity.product);
            msgParams.put("accounttype", "b");

            // Trade accounts and amounts go out as parallel one-element arrays, with index 0 of
            // each belonging together.
            msgParams.put("tradeaccolist", new String[]{activity.accountInfo.tradeAccount});
            msgParams.put("moneylist", new String[]{RequestBuilder.productDetail.amount});
            msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1552(msgParams);
        }
    }
}

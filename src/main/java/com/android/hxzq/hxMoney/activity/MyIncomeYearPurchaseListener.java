/*
 * On click, unless a refresh is running, this sends an income request of type year for account
 * type a through sendRequest1512.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class MyIncomeYearPurchaseListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeYearPurchaseListener(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        } else {
            HashMap<String, Object> msgParams = new HashMap<String, Object>();
            msgParams.put("incometype", "year");
            msgParams.put("HXMoneyMsgParamProductKey", activity.productInfo);
            msgParams.put("accounttype", "a");
            // The amount comes from the shared static RequestBuilder.fundInfo as it stands at
            // click time, not from a field of the activity.
            msgParams.put("incomemoney", RequestBuilder.fundInfo.yearIncome);
            msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1512(msgParams);
        }
    }
}

/*
 * On click, unless a refresh is running, this sends an income request of type weak for account
 * type a through sendRequest1512, using the activity's investTotal as the amount.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class MyIncomeWeakPurchaseListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeWeakPurchaseListener(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else {
            HashMap<String, Object> msgParams = new HashMap<String, Object>();
            msgParams.put("incometype", "weak");

            msgParams.put("HXMoneyMsgParamProductKey", activity.productInfo);
            msgParams.put("accounttype", "a");
            // The weak variant takes its amount from investTotal, while the year variant reads
            // RequestBuilder.fundInfo.yearIncome.
            msgParams.put("incomemoney", activity.investTotal);
            msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1512(msgParams);
        }
    }
}

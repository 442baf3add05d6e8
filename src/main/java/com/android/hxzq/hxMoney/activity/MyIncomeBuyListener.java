/*
 * On click, unless a refresh is running, this restyles the second action button and sends a buy
 * request with buy type 1 and gotoMain false through sendRequest1510.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class MyIncomeBuyListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeBuyListener(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else {
            // The background is swapped before the request is sent, so the button changes whatever
            // the request leads to.
            activity.secondActionButton.setBackgroundResource(2131165222);
            HashMap<String, Object> msgParams = new HashMap<String, Object>();                msgParams.put("HXMoneyMsgParamProductKey", activity.productInfo);
            msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
            msgParams.put("buytype", 1);
            msgParams.put("gotoMain", false);
            activity.sendRequest1510(msgParams);
        }
    }
}

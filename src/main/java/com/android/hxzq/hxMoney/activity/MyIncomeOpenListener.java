/*
 * On click, this shows the progress dialog while a refresh is running, and otherwise sends the
 * income screen's product and context through sendRequest1100.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class MyIncomeOpenListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeOpenListener(MyIncomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else {
            HashMap<String, Object> msgParams = new HashMap<String, Object>();
            msgParams.put("HXMoneyMsgParamProductKey", activity.productInfo);
            msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1100(msgParams);
        }
    }
}

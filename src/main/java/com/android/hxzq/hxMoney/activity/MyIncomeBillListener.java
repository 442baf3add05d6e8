/*
 * On click, unless a refresh is running, this requests bill type 1 for account type a with the
 * product and context through sendRequest1513.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class MyIncomeBillListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeBillListener(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else {
            HashMap<String, Object> msgParams = new HashMap<String, Object>();
            // The detail listener sends the same request with bill type 2, so this number alone
            // selects which bill is fetched.
            msgParams.put("billtype", 1);
            msgParams.put("accounttype", "a");
            msgParams.put("HXMoneyMsgParamProductKey", activity.productInfo);
            msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1513(msgParams);
        }
    }
}

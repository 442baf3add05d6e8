/*
 * On click, this sends the product and context through sendRequest1054, with no refresh check
 * first.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class MyIncomeWithdrawListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeWithdrawListener(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> msgParams = new HashMap<String, Object>();
        msgParams.put("HXMoneyMsgParamProductKey", activity.productInfo);
        msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1054(msgParams);
    }
}

/*
 * On click, this sends the product and context through sendRequest1058 without checking whether a
 * refresh is running.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class MyIncomeTransferListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeTransferListener(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> msgParams = new HashMap<String, Object>();        msgParams.put("HXMoneyMsgParamProductKey", activity.productInfo);
        msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1058(msgParams);
    }
}

/*
 * On click, unless a refresh is running, this requests bill type 2 for account type a with the
 * product and context through sendRequest1513.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class MyIncomeBillDetailListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    MyIncomeBillDetailListener(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else {
            HashMap<String, Object> msgParams = new HashMap<String, Object>();
            // Bill type 2 is the only value that differs from the plain bill listener, which sends
            // 1 in the same request.
            msgParams.put("billtype", 2);
            msgParams.put("accounttype", "a");
            msgParams.put("HXMoneyMsgParamProductKey", activity.productInfo);
            msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1513(msgParams);
        }
    }
}

/*
 * On click, unless a refresh is running, this sets the activity's accountType to "a". When
 * hasNoPendingActivity() returns false, it also sends the product at ApplicationHlb.productIndex
 * and the context through sendRequest1051.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class MyFixedStoreRedeemListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreRedeemListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else {

            // accountType is assigned before the pending check, so it changes to "a" even when no
            // request is sent.
            activity.accountType = "a";
            if(!activity.hasNoPendingActivity()){
                HashMap<String, Object> msgParams = new HashMap<String, Object>();                msgParams.put("HXMoneyMsgParamProductKey", RequestBuilder.provinceList.get(ApplicationHlb.productIndex));
                msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
                activity.sendRequest1051(msgParams);
            }

        }
    }
}

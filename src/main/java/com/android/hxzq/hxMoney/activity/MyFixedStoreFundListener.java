/*
 * On click, this builds a request map from the product at ApplicationHlb.productIndex in
 * RequestBuilder.provinceList and from the activity context, then sends it through
 * sendRequest1054.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class MyFixedStoreFundListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreFundListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The map is built and sent only when hasNoPendingActivity() returns false, and the
        // refresh state is not checked.
        if(!activity.hasNoPendingActivity()){
            HashMap<String, Object> msgParams = new HashMap<String, Object>();                msgParams.put("HXMoneyMsgParamProductKey", RequestBuilder.provinceList.get(ApplicationHlb.productIndex));
            msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
            activity.sendRequest1054(msgParams);
        }
    }
}

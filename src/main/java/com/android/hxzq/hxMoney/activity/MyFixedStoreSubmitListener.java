/*
 * On click, unless a refresh is running, this sends the product, the context and the buy plan
 * number through sendRequest1553.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.request.RequestBuilder;

import java.util.HashMap;

class MyFixedStoreSubmitListener implements View.OnClickListener{
    final MyFixedStoreActivity activity;

    MyFixedStoreSubmitListener(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.refreshView.isRefreshing()){
            activity.showProgressDialog();
        }else{
            HashMap<String, Object> msgParams = new HashMap<String, Object>();
            msgParams.put("HXMoneyMsgParamProductKey", activity.product);
            msgParams.put("HXMoneyMsgParamMsgActivity", activity.context);
            // buyPlanNo is read from the shared static RequestBuilder.productDetail at click time,
            // so it matches whichever detail was stored there last.
            msgParams.put("buyplanno", RequestBuilder.productDetail.buyPlanNo);
            activity.sendRequest1553(msgParams);
        }
    }
}

/*
 * Sends request 1232 with the activity context and protocolType 4 on each click; the listener
 * reads no view state, so every click sends the same parameters.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

/**
 * 协议点击监听类
 */
class FixedStoreNoPlanProtocolListener implements View.OnClickListener {

    final FixedStoreNoPlanActivity activity;
    
    FixedStoreNoPlanProtocolListener(FixedStoreNoPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("HXMoneyMsgParamMsgActivity", activity.context);
        params.put("protocolType", 4);
        activity.sendRequest1232(params);
    }
}

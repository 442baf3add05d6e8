/*
 * Handles a query click by passing the activity's product info and context in a new map to
 * FixedStoreExperienceOneActivity.sendRequest1051.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class FixedStoreQueryClickListener implements View.OnClickListener{
    final FixedStoreExperienceOneActivity activity;

    FixedStoreQueryClickListener(FixedStoreExperienceOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The map is built fresh on each click and carries only these two keys.
        HashMap<String, Object> tempMsg = new HashMap<String, Object>();
        tempMsg.put("HXMoneyMsgParamProductKey",activity.productInfo);
        tempMsg.put("HXMoneyMsgParamMsgActivity", activity.context);
        //发送请求
        activity.sendRequest1051(tempMsg);
    }
}

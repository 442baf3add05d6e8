/*
 * Packs the activity's product info, the fixed account type "a" and the activity context into a
 * parameter map and passes it to the activity's sendRequest1518 when the attached view is clicked.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class AccountClickListener implements View.OnClickListener {
    final MoreActivity activity;

    AccountClickListener(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("HXMoneyMsgParamProductKey", activity.productInfo);
        hashmap.put("accounttype", "a");
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1518(hashmap);
    }
}

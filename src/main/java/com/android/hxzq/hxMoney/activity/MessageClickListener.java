/*
 * On click, passes a map holding only the activity context to the activity's sendRequest1235; no
 * product or account data is included.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import java.util.HashMap;

class MessageClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MessageClickListener(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("HXMoneyMsgParamMsgActivity", activity.context);
        activity.sendRequest1235(hashmap);
    }
}

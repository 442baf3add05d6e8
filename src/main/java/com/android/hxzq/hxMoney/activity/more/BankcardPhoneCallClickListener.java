/*
 * Handles a click on a BankcardDetailActivity view by asking the activity to run sendRequest1109
 * with tip type 42 and the activity's servicePhone as the phone number.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class BankcardPhoneCallClickListener implements View.OnClickListener{
    final BankcardDetailActivity activity;

    BankcardPhoneCallClickListener(BankcardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null or empty servicePhone sends nothing, so the click is silently ignored.
        if (activity.servicePhone != null && !activity.servicePhone.equals("")) {
            HashMap<String, Object> taskMsg = new HashMap<String, Object>();
            taskMsg.put("phonenum", activity.servicePhone);
            taskMsg.put("tiptype", 42);
            activity.sendRequest1109(taskMsg);
        }
    }
}

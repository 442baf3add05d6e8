/*
 * Handles a click on a BankcardDetailActivity view by asking the activity to run sendRequest1109
 * with tip type 42, using the activity's bankName as the phone number.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class BankcardPhoneCallAltClickListener implements View.OnClickListener{
    final BankcardDetailActivity activity;

    BankcardPhoneCallAltClickListener(BankcardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent when bankName is null or empty, so the click then has no effect.
        if (activity.bankName != null && !activity.bankName.equals("")) {
            HashMap<String, Object> taskMsg = new HashMap<String, Object>();
            taskMsg.put("phonenum", activity.bankName);
            taskMsg.put("tiptype", 42);
            activity.sendRequest1109(taskMsg);
        }
    }
}

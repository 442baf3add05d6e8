/*
 * Handles a click by sending a fixed phone number literal and tip type 42 to
 * MoreQAOneActivity.sendRequest1109.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import java.util.HashMap;

class PhoneCallClickListener implements View.OnClickListener{
    final MoreQAOneActivity activity;

    PhoneCallClickListener(MoreQAOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> taskMsg = new HashMap<String, Object>();
        // Unlike the bank card listeners, there is no null or empty check, because the number is a
        // constant.
        taskMsg.put("phonenum", "5550100");
        taskMsg.put("tiptype", 42);
        activity.sendRequest1109(taskMsg);
    }
}

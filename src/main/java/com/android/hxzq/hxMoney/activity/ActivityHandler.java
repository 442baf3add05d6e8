/*
 * Passes every message this handler receives on to the activity currently stored in listener;
 * while listener is null, messages get only the base handling.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Handler;
import android.os.Message;

public class ActivityHandler extends Handler {
    final HXMoneyCommActivity activity;

    public HXMoneyCommActivity listener = null;

    protected ActivityHandler(HXMoneyCommActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        if (listener != null) {
            listener.dispatchMessage(msg);
        }
    }
}

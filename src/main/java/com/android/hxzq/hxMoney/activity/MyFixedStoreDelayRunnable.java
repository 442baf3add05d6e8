/*
 * Blocks whichever thread runs it until the activity's last refresh is more than 20000 ms old,
 * then sends a message with what 309 to the activity's handler.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Message;

class MyFixedStoreDelayRunnable implements Runnable{
    final MyFixedStoreActivity activity;

    MyFixedStoreDelayRunnable(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // busy-wait until 20 seconds have passed since the last refresh
        while (System.currentTimeMillis() - activity.lastRefreshTime <= 20000) {

        }
        // This line is reached only after the clock passes lastRefreshTime + 20000, for example
        // past 21000 when lastRefreshTime is 1000.
        Message msg = new Message();
           msg.what = 309;
           activity.handler.sendMessage(msg);
    }
}

/*
 * Blocks the thread that runs it until lastRefreshTime is more than 20000 ms in the past, then
 * sends a message with what 309 to the activity's handler.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Message;

class MyIncomeDelayRunnable implements Runnable{
    final MyIncomeActivity activity;

    MyIncomeDelayRunnable(MyIncomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        // busy-wait until 20 seconds have passed since the last refresh
        while (System.currentTimeMillis() - activity.lastRefreshTime <= 20000) {
        }
        // lastRefreshTime is read on each pass, so a newer refresh moves the exit later. With a
        // value of 5000, execution reaches here after 25000.
        Message msg = new Message();
        msg.what = 309;
        activity.handler.sendMessage(msg);
    }
}

/*
 * Watches for a refresh that runs too long. run loops until more than 20 seconds (20 * 1000 ms)
 * have passed since activity.lastRefreshTime, then posts message 309 to activity.handler once and
 * returns.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Message;

/**
 * 延时任务，检测刷新超时的情况
 */
class FixedStoreNoPlanTimeoutTask implements Runnable {

    final FixedStoreNoPlanActivity activity;

    FixedStoreNoPlanTimeoutTask(FixedStoreNoPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (true) {
            if ((System.currentTimeMillis() - activity.lastRefreshTime) > 20 * 1000) {
                Message message = new Message();
                message.what = 309;
                activity.handler.sendMessage(message);
                break;
            }
        }
    }
}

/*
 * Background task that waits until 20 seconds have passed since MainActivity's last refresh and
 * then posts message 309 to its handler.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Message;

class MainTimeoutTask
    implements Runnable
{

    final MainActivity activity;

    MainTimeoutTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void run()
    {
        // busy-wait until 20 s have passed since the last refresh
        while (System.currentTimeMillis() - activity.lastRefreshTime <= 20000L)
        {
        }
        Message message = new Message();
        message.what = 309;
        activity.handler.sendMessage(message);
    }
}

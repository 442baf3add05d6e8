/*
 * Waits on a background thread until the application reports initFinished, or until 20 seconds
 * have passed, and then sends message 386 to LoadingActivity's handler.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.ApplicationHlb;

class WaitForInitTask
    implements Runnable
{

    final LoadingActivity activity;

    WaitForInitTask(LoadingActivity loadingactivity)
    {
        activity = loadingactivity;
    }

    public void run()
    {
        long l = System.currentTimeMillis();
        do
        {
            // The timeout makes sure message 386 is sent within 20 seconds even if initialisation
            // never finishes.
            if (ApplicationHlb.initFinished || System.currentTimeMillis() - l >= 20000L)
            {
                activity.handler.sendEmptyMessage(386);
                return;
            }
        } while (true);
    }
}

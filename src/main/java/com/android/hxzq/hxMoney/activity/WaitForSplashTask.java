/*
 * Waits on a background thread until the application reports splashFinished, or until 3 seconds
 * have passed, and then sends message 389 to LoadingActivity's handler.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.ApplicationHlb;

class WaitForSplashTask
    implements Runnable
{

    final LoadingActivity activity;

    WaitForSplashTask(LoadingActivity loadingactivity)
    {
        activity = loadingactivity;
    }

    public void run()
    {
        long l = System.currentTimeMillis();
        do
        {
            // The timeout makes sure message 389 is sent within 3 seconds even if the splash flag
            // is never set.
            if (ApplicationHlb.splashFinished || System.currentTimeMillis() - l >= 3000L)
            {
                activity.handler.sendEmptyMessage(389);
                return;
            }
        } while (true);
    }
}

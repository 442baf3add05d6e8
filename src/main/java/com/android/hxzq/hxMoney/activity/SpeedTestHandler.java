/*
 * Handler for HXSpeedTestActivity that shows the current serverList as a short toast on every
 * message, and starts measureSpeed when arg2 is not negative.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SpeedTestHandler extends Handler
{

    final HXSpeedTestActivity activity;

    SpeedTestHandler(HXSpeedTestActivity hxspeedtestactivity)
    {
        activity = hxspeedtestactivity;
    }

    public void handleMessage(Message message)
    {
        Toast.makeText(activity, activity.serverList, Toast.LENGTH_SHORT).show();
        // arg2 is tested, not what, so only messages built with a non-negative arg2 start a
        // measurement.
        if (message.arg2 >= 0)
        {
            activity.measureSpeed();
        }
    }
}

/*
 * Click listener that starts a speed test by marking HXSpeedTestActivity as not testing and
 * requesting the server list through a ServerListDownloader.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class SpeedTestStartClickListener
    implements android.view.View.OnClickListener
{

    final HXSpeedTestActivity activity;

    SpeedTestStartClickListener(HXSpeedTestActivity hxspeedtestactivity)
    {
        activity = hxspeedtestactivity;
    }

    public void onClick(View view)
    {
        // testing is reset first. ServerListDownloader sets it to true only on a successful
        // answer.
        activity.testing = false;
        (new ServerListDownloader(this, activity.activity, activity.serverList, 7788)).RequestData();
    }
}

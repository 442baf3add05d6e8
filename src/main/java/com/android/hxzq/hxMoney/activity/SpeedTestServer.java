/*
 * Holds one speed-test server's label, info request and measured values. calculateDelay turns its
 * user load and pingTime into a delay score used for comparing servers.
 */
package com.android.hxzq.hxMoney.activity;

import android.util.Log;

import com.brivodex.SwitchComm.HXCommGetServerInfo;

class SpeedTestServer
{
    String label;
    HXCommGetServerInfo serverInfo;
    long endTime;
    long maxUser;
    long curUser;
    long pingTime;
    long delay;
    long responseTime;
    final HXSpeedTestActivity activity;

    SpeedTestServer(HXSpeedTestActivity speedtestactivity)
    {
        activity = speedtestactivity;
    }

    public void calculateDelay()
    {
        // Score used when maxUser is zero or negative, so such a server ranks behind any loaded
        // one.
        long l = 30000L;
        if (maxUser > 0L)
        {
            // load in percent, weighted more heavily the busier the server is
            long l1 = (curUser * 100L) / maxUser;
            if (l1 > 80L)
            {
                // For example, load 90 with pingTime 60 gives 270 + 600/6 = 370. The ping is
                // divided by 6, 8 or 10 by load band.
                delay = (long)(l1 * 3L + ((float)pingTime * 10F) / 6F);
            } else
            if (l1 > 60L)
            {
                delay = (long)(l1 * 2L + ((float)pingTime * 10F) / 8F);
            } else
            {
                delay = (long)(l1 * 1L + ((float)pingTime * 10F) / 10F);
            }
        } else
        {
            delay = l;
        }
        Log.d("CalcTimeDelay::", (new StringBuilder()).append(label).append("---").append(delay).append("---").append(serverInfo.lIndex).toString());
    }
}

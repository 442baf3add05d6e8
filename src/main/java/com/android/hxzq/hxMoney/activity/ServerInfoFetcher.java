/*
 * Server-info request for one entry of HXSpeedTestActivity.speedTests. When the answer arrives, it
 * copies the server's end time and its maximum and current user counts into that entry, which
 * SpeedTestServer.calculateDelay later reads.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.util.Log;

import com.brivodex.SwitchComm.HXCommGetServerInfo;

class ServerInfoFetcher extends HXCommGetServerInfo
{

    /**
     * Position in activity.speedTests that this request fills. It must be a valid index there, or
     * AnswerData throws.
     */
    final int index;
    final HXSpeedTestActivity activity;

    ServerInfoFetcher(HXSpeedTestActivity hxspeedtestactivity, Context context, String s, int i, int j)
    {
        // Context, address string and number go unchanged to HXCommGetServerInfo.
        super(context, s, i);
        activity = hxspeedtestactivity;
        index = j;
    }

    public void AnswerData(Object obj, int i)
    {
        // The answer object is cast to HXCommGetServerInfo so its l-prefixed fields can be read.
        obj = (HXCommGetServerInfo)obj;
        activity.speedTests[index].endTime = ((HXCommGetServerInfo) (obj)).lEndTime;
        activity.speedTests[index].maxUser = ((HXCommGetServerInfo) (obj)).lMaxUser;
        activity.speedTests[index].curUser = ((HXCommGetServerInfo) (obj)).lCurUser;
        Log.d("HXCommGetServerInfo::", (new StringBuilder()).append(activity.speedTests[index].label).append("++").append(activity.speedTests[index].maxUser).append("::").append(activity.speedTests[index].curUser).toString());
    }
}

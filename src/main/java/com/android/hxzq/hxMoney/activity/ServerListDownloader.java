/*
 * Downloads the speed-test server list for SpeedTestStartClickListener. On a non-negative result
 * code it stores the list on the activity, marks testing as running and posts the code to the
 * activity's handler.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.brivodex.SwitchComm.HXCommDownloadList;

class ServerListDownloader extends HXCommDownloadList
{

    final SpeedTestStartClickListener listener;

    ServerListDownloader(SpeedTestStartClickListener speedteststartclicklistener, Context context, String s, int i)
    {
        super(context, s, i);
        listener = speedteststartclicklistener;
    }

    public void AnswerData(Object obj, String s, int i)
    {
        // A negative code leaves serverList and testing unchanged and posts no message.
        if (i >= 0)
        {
            listener.activity.serverList = s;
            listener.activity.testing = true;
            // The handler receives the result code as message.what.
            listener.activity.handler.sendMessage(Message.obtain(listener.activity.handler, i));
            Log.d("HXCommDownloadList::NewList::", s);
        }
    }
}

/*
 * Copies one server's status reply (end time, maximum users and current users) into
 * activity.servers at the index fixed when the callback was built.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.util.Log;

import com.brivodex.SwitchComm.HXCommGetServerInfo;

/**
 * 服务器状态查询回调。
 * <p>将返回的服务器状态信息（结束时间、最大用户数、当前用户数）
 * 保存到 servers 对应索引中。</p>
 */
class SplashServerInfoCallback extends HXCommGetServerInfo {
    final StartSplashActivity activity;
    /**
     * Fixed per instance, so each reply lands only in its own slot of activity.servers.
     */
    final int index;

    SplashServerInfoCallback(StartSplashActivity activity, Context context, String host, int port, int index) {
        super(context, host, port);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void AnswerData(Object param, int result) {
        // The reply arrives as param and is cast back to HXCommGetServerInfo. The result code is
        // not checked, and servers[index] must already hold an entry when the reply comes in.
        HXCommGetServerInfo serverInfo = (HXCommGetServerInfo) param;
        // 保存服务器状态信息到对应索引
        activity.servers[index].endTime = serverInfo.lEndTime;
        activity.servers[index].maxUser = serverInfo.lMaxUser;
        activity.servers[index].curUser = serverInfo.lCurUser;
        Log.d("HXCommGetServerInfo::", activity.servers[index].name + "++"
                + activity.servers[index].maxUser + "::" + activity.servers[index].curUser);
    }
}

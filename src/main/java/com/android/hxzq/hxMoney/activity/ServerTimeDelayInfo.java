package com.android.hxzq.hxMoney.activity;

import android.util.Log;

import com.brivodex.SwitchComm.HXCommGetServerInfo;

/**
 * 服务器延迟时间信息。
 * <p>根据返回的服务器信息计算延迟值，并附带服务器信息 {@link HXCommGetServerInfo} 与服务器名称。</p>
 */
class ServerTimeDelayInfo {
    HXCommGetServerInfo serverInfo; // 服务器信息查询对象

    long baseTime; // 基础延迟值
    long sendTime;
    long maxUser; // 最大同时在线用户数
    long curUser; // 当前在线用户数
    long endTime; // 服务结束时间
    long delay; // 计算得出的延迟值

    String name; // 服务器名称
    final StartSplashActivity activity;

    ServerTimeDelayInfo(StartSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * 根据当前用户占比与基础延迟值计算延迟。
     * <p>占比超过80%时延迟 = 占比*3 + base*10/6；
     * 超过60%时延迟 = 占比*2 + base*10/8；
     * 其余时延迟 = 占比*1 + base*10/10。
     * 未获取到最大用户数时使用默认值 30000。</p>
     */
    public void calcTimeDelay() {
        if (maxUser > 0) {
            // Integer percentage, e.g. curUser 850 and maxUser 1000 give 85.
            long userRate = (curUser * 100) / maxUser; // 当前用户占比
            if (userRate > 80) {
                // 用户占比超过80%
                delay = (long) ((userRate * 3) + (baseTime * 10.0F / 6.0F));
            } else if (userRate > 60) {
                // 用户占比超过60%
                delay = (long) ((userRate * 2) + (baseTime * 10.0F / 8.0F));
            } else {
                // 其余情况
                delay = (long) ((userRate * 1) + (baseTime * 10.0F / 10.0F));
            }
        } else {
            // 未获取到用户信息，使用默认延迟 30000
            delay = 3000 * 10;
        }

        // serverInfo must be set before this call, or the log line throws NullPointerException.
        Log.d("CalcTimeDelay::", name + "---" + delay + "---" + serverInfo.lIndex);
    }
}

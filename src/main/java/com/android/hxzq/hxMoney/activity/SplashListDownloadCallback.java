/*
 * Receives the server-list download result. On a non-negative code it stores the list text on the
 * activity, sets isListDone and posts 101 to SplashHandler. A negative code changes nothing, so
 * the wait ends with SplashDelayRunnable's 102.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.brivodex.SwitchComm.HXCommDownloadList;

/**
 * 服务器列表下载回调。
 * <p>下载成功后保存服务器列表字符串，标记列表已下载完成，
 * 并通过 Handler 发送消息 101。</p>
 */
class SplashListDownloadCallback extends HXCommDownloadList {
    final StartSplashActivity activity;

    SplashListDownloadCallback(StartSplashActivity activity, Context context, String host, int port) {
        super(context, host, port);
        this.activity = activity;
    }

    @Override
    public void AnswerData(Object param, String serverListStr, int resultCode) {
        // serverList and isListDone are set before the message is sent, so both the 101 handler
        // and the delay check see the finished state.
        if (resultCode >= 0) {
            // 保存服务器列表字符串
            activity.serverList = serverListStr;
            // 标记列表已下载完成
            activity.isListDone = true;
            // 通知 Handler 列表已下载
            Message msg = new Message();
            msg.what = 101;
            activity.mHandler.sendMessage(msg);
            Log.d("HXCommDownloadList::NewList::", serverListStr);
        }
    }
}

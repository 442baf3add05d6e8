/*
 * Acts as a 3-second fallback for the splash flow. After the wait, if SplashListDownloadCallback
 * has not yet set isListDone, it posts message 102 so that SplashHandler calls probeServers
 * anyway.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Message;

/**
 * 下载超时线程。
 * <p>等待3秒后检查服务器列表是否已下载完成，若仍未完成则通过 Handler 发送消息 102。</p>
 */
class SplashDelayRunnable implements Runnable {
    final StartSplashActivity activity;

    SplashDelayRunnable(StartSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // 3秒倒计时
            long deadline = System.currentTimeMillis();
            // Busy-waits by polling the clock instead of sleeping, so whichever thread runs this
            // stays occupied for the full 3000 ms.
            while (System.currentTimeMillis() - deadline < 3000) {
                // 等待
            }
            // 如果服务器列表还未下载完成，通知 Handler 处理流程
            if (!activity.isListDone) {
                // A list that arrived in time has already posted 101, so skipping 102 here keeps
                // this path from calling probeServers a second time.
                Message msg = new Message();
                msg.what = 102;
                activity.mHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

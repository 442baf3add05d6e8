/*
 * Routes splash messages on the handler's thread. Codes 100 and 103 open MainActivity; 103 first
 * prepares the database helper when needed and starts UploadDataService. Codes 101 (list
 * downloaded) and 102 (timeout) both lead to probeServers, and any other code is ignored.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.android.hxzq.hxMoney.request.RequestBuilder;
import com.android.hxzq.hxMoney.service.UploadDataService;

/**
 * 启动页消息处理器。
 * <ul>
 *   <li>100：直接跳转主页</li>
 *   <li>101：服务器列表下载完成</li>
 *   <li>102：等待超时</li>
 *   <li>103：初始化数据、启动银行卡信息服务并跳转主页</li>
 * </ul>
 */
class SplashHandler extends Handler {
    final StartSplashActivity activity;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * handler, so handleMessage runs there.
     */
    SplashHandler(StartSplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 直接跳转主页
        if (msg.what == 100) {
            activity.startAppIntent(MainActivity.class);
        } else if (msg.what == 101) {
            // 服务器列表下载完成
            activity.probeServers();
        } else if (msg.what == 102) {
            // 等待超时后由 SplashDelayRunnable 触发，处理同上
            activity.probeServers();
        } else if (msg.what == 103) {
            // 初始化数据
            if (RequestBuilder.dbHelper == null) {
                // Runs only while the static helper is still null, so repeated 103 messages do not
                // set it up again; the context-taking init, passed null here, comes before the
                // plain one.
                RequestBuilder.initDbHelperWithContext((Context) null);
                RequestBuilder.initDbHelper();
            }
            // The service is started before navigating, using the application context for the
            // intent.
            Intent jobIntent = new Intent(activity.getApplicationContext(),
                    UploadDataService.class);
            jobIntent.setAction("intent_action_get_bankcard_info");
            activity.startService(jobIntent);
            // 跳转主页
            activity.startAppIntent(MainActivity.class);
        }
    }
}

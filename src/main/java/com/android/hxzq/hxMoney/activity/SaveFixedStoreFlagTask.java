/*
 * Writes true under the "isfixedstore" key of "preferencefile" through PrefsStore when run; unlike
 * ResetChangeFundTask, it sets no in-memory static flag.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.request.PrefsStore;

/**
 * 保存定投标志的任务
 */
class SaveFixedStoreFlagTask implements Runnable {

    final HXMoneyCommActivity activity;

    SaveFixedStoreFlagTask(HXMoneyCommActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PrefsStore prefs = new PrefsStore(activity.context,
                "preferencefile");
        prefs.putBoolean("isfixedstore", true);
    }
}

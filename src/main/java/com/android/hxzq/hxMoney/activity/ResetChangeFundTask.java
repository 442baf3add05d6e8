/*
 * Clears the fund-change flag in both places it is kept, the static ApplicationHlb.isChangeFund in
 * memory and the "ischangefund" entry in "preferencefile", so the two agree.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.PrefsStore;

/**
 * 重置调仓标志的任务
 */
class ResetChangeFundTask implements Runnable {

    final HXMoneyCommActivity activity;

    ResetChangeFundTask(HXMoneyCommActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApplicationHlb.isChangeFund = false;
        PrefsStore prefs = new PrefsStore(activity.context,
                "preferencefile");
        prefs.putBoolean("ischangefund", false);
    }
}

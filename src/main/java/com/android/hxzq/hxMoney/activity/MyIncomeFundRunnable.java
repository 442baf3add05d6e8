/*
 * When run, this sets both the isbuyfund preference and the static ApplicationHlb.isBuyFund flag
 * to true, and does nothing if the static flag is already true.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.PrefsStore;

class MyIncomeFundRunnable implements Runnable{
    final MyIncomeActivity activity;

    MyIncomeFundRunnable(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Testing the static flag first keeps the preference from being written again on later
        // runs.
        if(!ApplicationHlb.isBuyFund){
            new PrefsStore(activity.context, "preferencefile").putBoolean("isbuyfund", true);
            ApplicationHlb.isBuyFund = true;
        }
    }
}

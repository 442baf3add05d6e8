/*
 * When run, this writes false under the showlingqianbaocourse key in the preferencefile store.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.request.PrefsStore;

class MyIncomeCourseRunnable implements Runnable{
    final MyIncomeActivity activity;

    MyIncomeCourseRunnable(MyIncomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        new PrefsStore(activity.context, "preferencefile").putBoolean("showlingqianbaocourse", false);
    }
}

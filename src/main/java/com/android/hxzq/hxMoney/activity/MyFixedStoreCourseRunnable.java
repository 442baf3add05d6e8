/*
 * When run, this writes false under the showcunqianguancourse key in the preferencefile store, so
 * later reads of that key get false.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.request.PrefsStore;

class MyFixedStoreCourseRunnable implements Runnable{
    final MyFixedStoreActivity activity;

    MyFixedStoreCourseRunnable(MyFixedStoreActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        new PrefsStore(activity.context, "preferencefile").putBoolean("showcunqianguancourse", false);
    }
}

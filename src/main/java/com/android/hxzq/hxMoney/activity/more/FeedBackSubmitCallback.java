/*
 * Callback object for the feedback submission. Its a(List) path syncs user info, sets a result
 * code and closes the feedback screen; b(List) does nothing.
 */
package com.android.hxzq.hxMoney.activity.more;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.umeng.fb.c_2;

import java.util.List;

class FeedBackSubmitCallback implements c_2 {
    final HXFeedBackActivity activity;

    FeedBackSubmitCallback(HXFeedBackActivity hXFeedBackActivity) {
        this.activity = hXFeedBackActivity;
    }

    @Override
    public void a(List list) {
        this.activity.syncUserInfo();
        ApplicationHlb.initFinished = true;
        // The result code tells the caller whether the contact box was ticked: 1114 when ticked,
        // 1113 when not.
        if (this.activity.cbContact.isChecked()) {
            this.activity.setResult(1114);
        } else {
            this.activity.setResult(1113);
        }
        this.activity.finish();
    }

    @Override
    public void b(List list) {
    }
}

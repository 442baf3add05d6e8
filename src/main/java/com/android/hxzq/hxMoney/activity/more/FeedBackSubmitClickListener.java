/*
 * Tapping this view tells the feedback screen to submit its feedback.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class FeedBackSubmitClickListener implements View.OnClickListener {
    final HXFeedBackActivity activity;

    FeedBackSubmitClickListener(HXFeedBackActivity hXFeedBackActivity) {
        this.activity = hXFeedBackActivity;
    }

    public void onClick(View view) {
        this.activity.submitFeedback();
    }
}

/*
 * Task that, when run, calls m() on the feedback agent held by the feedback activity.
 */
package com.android.hxzq.hxMoney.activity.more;

class FeedBackRefreshRunnable implements Runnable {
    final HXFeedBackActivity activity;

    FeedBackRefreshRunnable(HXFeedBackActivity hXFeedBackActivity) {
        this.activity = hXFeedBackActivity;
    }

    public void run() {
        this.activity.feedbackAgent.m();
    }
}

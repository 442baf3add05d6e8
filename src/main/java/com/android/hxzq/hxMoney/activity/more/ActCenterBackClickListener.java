/*
 * Handles the back button for the activity-center web page. It steps back through the WebView's
 * history first, and leaves the screen only once no earlier page remains.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class ActCenterBackClickListener implements View.OnClickListener {
    final MoreActCenterActivity activity;

    ActCenterBackClickListener(MoreActCenterActivity moreActCenterActivity) {
        this.activity = moreActCenterActivity;
    }

    public void onClick(View view) {
        if (this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
        } else {
            this.activity.onBackPressed();
        }
    }
}

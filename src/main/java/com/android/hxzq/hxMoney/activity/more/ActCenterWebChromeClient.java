/*
 * Copies each page title the WebView reports into the header TextView and into the activity's
 * pageTitle field. Both then show the title of the page loaded most recently.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

class ActCenterWebChromeClient extends WebChromeClient {
    final TextView titleView;
    final MoreActCenterActivity activity;

    ActCenterWebChromeClient(MoreActCenterActivity moreActCenterActivity, TextView textView) {
        this.activity = moreActCenterActivity;
        this.titleView = textView;
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        this.titleView.setText(str);
        this.activity.pageTitle = str;
    }
}

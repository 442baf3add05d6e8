/*
 * Keeps link navigation inside the activity's own WebView, and sets the shared
 * ApplicationHlb.initFinished flag whenever a page finishes loading.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.hxzq.hxMoney.ApplicationHlb;

class ActCenterWebViewClient extends WebViewClient {
    final MoreActCenterActivity activity;

    ActCenterWebViewClient(MoreActCenterActivity moreActCenterActivity) {
        this.activity = moreActCenterActivity;
    }

    /**
     * The URL is loaded into the same WebView and true is returned, so the system does not hand
     * the link to another app.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }

    /**
     * Load errors and HTTP authentication requests are not acted on here, so nothing is shown to
     * the user for them.
     */
    public void onReceivedError(WebView webView, int i, String str, String str2) {
    }

    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String str, String str2) {
    }

    public void onPageFinished(WebView webView, String str) {
        ApplicationHlb.initFinished = true;
    }
}

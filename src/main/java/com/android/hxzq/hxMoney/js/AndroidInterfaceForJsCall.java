/*
 * Exposes two methods to page script: one returns the mobile number held in
 * RequestBuilder.userInfo, the other finishes the hosting activity.
 */
package com.android.hxzq.hxMoney.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.android.hxzq.hxMoney.request.RequestBuilder;

/**
 * 活动页网页调用的本地接口（名为 JavaScriptInterface）：取登录手机号，关闭页面。
 */
public class AndroidInterfaceForJsCall {
	private final Context context;
	private final Activity activity;

	public AndroidInterfaceForJsCall(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
	}

	@JavascriptInterface
	public String getPhoneNum() {
		// Reads the shared static user info at call time, so the page sees whatever login is
		// current.
		return RequestBuilder.userInfo.mobile;
	}

	@JavascriptInterface
	public void closePage() {
		activity.finish();
	}
}

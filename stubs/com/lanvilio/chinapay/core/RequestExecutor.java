package com.lanvilio.chinapay.core;

import android.app.Activity;

/**
 * Stand-in for the ChinaPay plug-in's request runner, called start() by one half and send() by
 * the other. There is no payment server here: the request is dropped, which its task reads as no
 * answer (a network timeout), so nothing is sent off this machine.
 */
public class RequestExecutor {
	final Activity activity;

	public RequestExecutor(Activity activity) {
		this.activity = activity;
	}

	public void start(HttpRequestTask request) {
		com.lanvilio.chinapay.util.PayInfo.currentRequest = null;
	}

	public void send(HttpRequestTask request) {
		com.lanvilio.chinapay.common.PayContext.currentRequest = null;
	}
}

/*
 * Broadcast receiver that, on each broadcast it gets, checks network availability for the held
 * application through CommonUtils.isNetworkAvailable and stores the result in the static
 * ApplicationHlb.networkAvailable flag.
 */
package com.android.hxzq.hxMoney;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.hxzq.hxMoney.util.CommonUtils;

/**
 * 一个广播接收器，用于处理网络相关的广播。
 */
class NetworkReceiver extends BroadcastReceiver {
	/**
	 * 应用程序。
	 */
	final ApplicationHlb application;

	/**
	 * 构造函数。
	 * @param application 应用程序。
	 */
	NetworkReceiver(ApplicationHlb application) {
		this.application = application;
	}

	/**
	 * 处理收到的广播意图。
	 * @param context     上下文。
	 * @param intent      广播意图。
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// The passed context and the intent are ignored, so every broadcast triggers a fresh check
		// that overwrites the flag in either direction.
		if (CommonUtils.isNetworkAvailable(application)) {
			ApplicationHlb.networkAvailable = true;
		} else {
			ApplicationHlb.networkAvailable = false;
		}
	}
}

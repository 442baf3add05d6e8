package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Tencent Weibo's SDK's single sign-on (the SDK isn't in the tree): a(context, appId,
 * secret, callback) keeps the callback, a(context, account) opens the Tencent Weibo client, and
 * tells the callback that there is none when it isn't installed.
 */
public class a_2 {
	private static b callback;

	public static void a(Context context, long appId, String appSecret, b listener) {
		callback = listener;
	}

	public static boolean a(Context context, String account) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.WBlog");
		if (intent == null) {
			if (callback != null) {
				callback.a();
			}
			return false;
		}
		context.startActivity(intent);
		return true;
	}
}

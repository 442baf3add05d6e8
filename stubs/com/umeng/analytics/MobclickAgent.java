package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the umeng analytics SDK's event call; it sends nothing off this machine.
 */
public class MobclickAgent {
	public static void onEvent(Context context, String eventId) {
	}
}

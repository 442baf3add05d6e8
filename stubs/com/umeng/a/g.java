package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the umeng analytics SDK's session and event calls (obfuscated as com.umeng.a.g).
 * The real SDK reports to outside hosts, which these machines must not contact; this one records
 * nothing.
 */
public class g {
	/** onPause */
	public static void a(Context context) {
	}

	/** onResume */
	public static void b(Context context) {
	}

	/** onEvent */
	public static void b(Context context, String eventId) {
	}
}

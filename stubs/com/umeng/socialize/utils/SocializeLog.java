package com.umeng.socialize.utils;

import android.util.Log;

/** Stand-in for the umeng share SDK's error log (the SDK isn't in the tree): Android's log. */
public class SocializeLog {
	public static void error(String tag, String message) {
		Log.e(tag, message);
	}
}

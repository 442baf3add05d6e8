package com.umeng.socialize.utils;

import android.content.Context;

/**
 * Stand-in for the umeng share SDK's record of the platforms signed in to (the SDK isn't in the
 * tree), kept in the app's preferences; m reads it.
 */
public class l {
	static final String FILE = "umeng_socialize";

	public static void a(Context context, String platform) {
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(platform, true).commit();
	}

	/** Signed out: the record is emptied. */
	public static void a(Context context) {
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().commit();
	}
}

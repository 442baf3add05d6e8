package com.umeng.socialize.utils;

import android.content.Context;

/** Stand-in for the umeng share SDK's check whether a platform is signed in to (the SDK isn't in the tree). */
public class m {
	public static boolean b(Context context, com.umeng.socialize.bean.g platform) {
		return context.getSharedPreferences(l.FILE, Context.MODE_PRIVATE).getBoolean(platform.toString(), false);
	}
}

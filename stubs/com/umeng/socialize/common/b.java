package com.umeng.socialize.common;

import android.content.Context;

/** Stand-in for the umeng share SDK's resource lookup under its obfuscated name (the SDK isn't in the tree). */
public class b {
	public static int a(Context context, c type, String name) {
		return ResourceUtils.getId(context, type.type, name);
	}
}

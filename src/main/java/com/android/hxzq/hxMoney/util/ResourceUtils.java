/*
 * Looks up resource ids by type and name in the app's own package through getIdentifier, which
 * returns 0 when no such resource exists.
 */
package com.android.hxzq.hxMoney.util;

import android.content.Context;

/**
 * 按名称查找本应用的资源编号。
 */
public class ResourceUtils {

	public static int getIdResId(Context context, String name) {
		return getResId(context, "id", name);
	}

	public static int getStringResId(Context context, String name) {
		return getResId(context, "string", name);
	}

	public static int getLayoutId(Context context, String name) {
		return getResId(context, "layout", name);
	}

	private static int getResId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}

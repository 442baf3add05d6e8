package com.umeng.socialize.common;

import android.content.Context;

/** Stand-in for the umeng share SDK's lookup of its resources by name. */
public class ResourceUtils {
	public static int getId(Context context, ResourceType type, String name) {
		return context.getResources().getIdentifier(name, type.typeName, context.getPackageName());
	}

	public static int getResourceId(Context context, ResourceType type, String name) {
		return getId(context, type, name);
	}
}

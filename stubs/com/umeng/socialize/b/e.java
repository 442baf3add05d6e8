package com.umeng.socialize.b;

import android.content.Context;

/** Stand-in for the umeng share SDK's request to sign out (the SDK isn't in the tree). */
public class e {
	final com.umeng.socialize.bean.m entity;

	public e(Context context, com.umeng.socialize.bean.m entity) {
		this.entity = entity;
	}
}

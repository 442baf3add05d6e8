package com.umeng.socialize.b;

import android.content.Context;

/** Stand-in for the umeng share SDK's request to save a user's profile (the SDK isn't in the tree). */
public class f {
	final com.umeng.socialize.bean.m entity;
	final com.umeng.socialize.bean.j info;

	public f(Context context, com.umeng.socialize.bean.m entity, com.umeng.socialize.bean.j info) {
		this.entity = entity;
		this.info = info;
	}
}

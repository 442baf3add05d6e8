package com.umeng.socialize.b;

import android.content.Context;

/** Stand-in for the umeng share SDK's request to sign in to a platform (the SDK isn't in the tree). */
public class d {
	final com.umeng.socialize.bean.m entity;
	final com.umeng.socialize.bean.g platform;

	public d(Context context, com.umeng.socialize.bean.m entity, com.umeng.socialize.bean.g platform) {
		this.entity = entity;
		this.platform = platform;
	}
}

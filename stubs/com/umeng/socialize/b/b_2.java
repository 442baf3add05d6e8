package com.umeng.socialize.b;

import android.content.Context;

/** Stand-in for the umeng share SDK's request for an entity's comments (the SDK isn't in the tree). */
public class b_2 {
	final com.umeng.socialize.bean.m entity;
	final long commentId;

	public b_2(Context context, com.umeng.socialize.bean.m entity, long commentId) {
		this.entity = entity;
		this.commentId = commentId;
	}
}

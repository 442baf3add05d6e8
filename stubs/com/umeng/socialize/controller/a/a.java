package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.FetchCommetsListener;
import com.umeng.socialize.controller.listener.SocializeListeners.MulStatusListener;

/**
 * Stand-in for the umeng share SDK's comments of an entity (the SDK isn't in the tree): a the
 * entity, b the log tag. Fetching runs the core's task d; posting answers -104, as the service
 * isn't here.
 */
class a {
	final com.umeng.socialize.bean.m a;
	final String b = "com.umeng.socialize";

	a(com.umeng.socialize.bean.m entity) {
		a = entity;
	}

	void a(Context context, FetchCommetsListener listener, long commentId) {
		new d(this, listener, context, commentId).c();
	}

	void a(Context context, com.umeng.socialize.bean.UMComment comment, MulStatusListener listener, com.umeng.socialize.bean.g... platforms) {
		listener.a(-104, a);
	}

	/** Whether comments are shared on: the service that keeps it isn't here. */
	void a(Context context, boolean enabled) {
	}
}

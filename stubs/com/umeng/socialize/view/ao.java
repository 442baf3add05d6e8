package com.umeng.socialize.view;

import android.content.Context;

/**
 * Stand-in for the umeng share SDK's sign-in (the SDK isn't in the tree). Sign-in services aren't
 * here, so a() tells the listener that it failed.
 */
public class ao {
	private final com.umeng.socialize.controller.listener.a listener;

	public ao(Context context, String descriptor, com.umeng.socialize.controller.listener.a listener) {
		this.listener = listener;
	}

	public void a() {
		listener.a(-104);
	}
}

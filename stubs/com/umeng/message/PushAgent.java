package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the umeng push service: enabling it registers with nothing, so no pushes arrive.
 */
public class PushAgent {
	private static PushAgent instance;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void enable() {
	}
}

package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the umeng share SDK's background task (the SDK isn't in the tree): c() runs a() on
 * the calling thread, b() on its own thread, then a(result) on the main thread.
 */
public abstract class t {
	protected void a() {
	}

	protected void a(Object result) {
	}

	protected abstract Object b();

	public final void c() {
		a();
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final Object result = b();
				main.post(new Runnable() {
					public void run() {
						a(result);
					}
				});
			}
		}.start();
	}
}

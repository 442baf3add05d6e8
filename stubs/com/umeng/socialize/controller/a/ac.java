package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.controller.a_2;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.utils.DeviceUtils;

/**
 * Stand-in for the umeng share SDK's controller that its core's g extends (the SDK isn't in the
 * tree): the entity a_3, its comments c, its clients d_3 and e_2, its user centre f_2. f() is
 * whether a network is up; the share service isn't here, so its queries have no answer (null,
 * -104).
 */
public class ac {
	protected final com.umeng.socialize.bean.m a_3;
	protected final a c;
	protected final a_2 d_3;
	protected final a_2 e_2;
	protected final h f_2;

	public ac(com.umeng.socialize.bean.m config) {
		a_3 = config;
		c = new a(config);
		d_3 = a_2.a(config.c);
		e_2 = d_3;
		// sign-in services aren't here
		f_2 = new h(config, (context, platform, listener) -> listener.a(new com.umeng.socialize.a.a(-104, "no sign-in"), platform));
	}

	protected boolean f(Context context) {
		return DeviceUtils.isNetworkConnected(context);
	}

	public com.umeng.socialize.b.af a(Context context, com.umeng.socialize.bean.h target) {
		return null;
	}

	public com.umeng.socialize.b.s a(Context context, com.umeng.socialize.bean.g platform, String text) {
		return null;
	}

	public com.umeng.socialize.bean.e a(Context context, com.umeng.socialize.bean.h target, String... values) {
		return null;
	}

	public String a(Context context, UMediaObject media, String text) {
		return null;
	}

	public com.umeng.socialize.b.p c(Context context) {
		return null;
	}

	public int d(Context context) {
		return -104;
	}

	public int e(Context context) {
		return -104;
	}
}

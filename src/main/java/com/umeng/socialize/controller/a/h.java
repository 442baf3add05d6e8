/*
 * Implements the user-center service for config a and uses AuthService b to authorize platforms.
 * The int methods each send one request through b.a.a and return its status. The listener methods
 * wrap those int methods in j, l and m, which report back with config a. a(Context, int...) builds
 * a bd dialog, either directly or after the ao view answers listener i.
 */
package com.umeng.socialize.controller.a;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.controller.AuthService;
import com.umeng.socialize.controller.UserCenterService;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.view.bd;

public class h implements UserCenterService {
	com.umeng.socialize.bean.m a;
	private AuthService b;

	public h(com.umeng.socialize.bean.m config, AuthService authService) {
		super();
		this.a = config;
		this.b = authService;
	}

	/**
	 * Returns the response's status n, or -102 when the client gives null; the two siblings below
	 * use -103 instead.
	 */
	int a(Context context, com.umeng.socialize.bean.g platform) {
		int status = -102;
		com.umeng.socialize.b.a.a client = new com.umeng.socialize.b.a.a();
		com.umeng.socialize.b.d request = new com.umeng.socialize.b.d(context, this.a, platform);
		com.umeng.socialize.b.a.g response = client.a(request);
		if (response != null) {
			status = response.n;
		}

		return status;
	}

	void a(Context context, com.umeng.socialize.bean.g platform,
			SocializeClientListener listener) {
		new l(this, listener, context, platform).c();
	}

	public int a(Context context) {
		int status = -103;
		com.umeng.socialize.b.a.a client = new com.umeng.socialize.b.a.a();
		com.umeng.socialize.b.e request = new com.umeng.socialize.b.e(context, this.a);
		com.umeng.socialize.b.a.g response = client.a(request);
		if (response != null) {
			status = response.n;
		}

		return status;
	}

	protected int a(Context context, com.umeng.socialize.bean.j info) {
		int status = -103;
		com.umeng.socialize.b.a.a client = new com.umeng.socialize.b.a.a();
		com.umeng.socialize.b.f request = new com.umeng.socialize.b.f(context, this.a, info);
		com.umeng.socialize.b.a.g response = client.a(request);
		if (response != null) {
			status = response.n;
		}

		return status;
	}

	@Override
	public void a(Context context, com.umeng.socialize.bean.j info,
			SocializeClientListener listener) {
		new j(this, listener, context, info).c();
	}

	@Override
	public void a(Context context, com.umeng.socialize.controller.listener.a listener) {
		new com.umeng.socialize.view.ao(context, this.a.c, listener).a();
	}

	@Override
	public void a(Context context, int... flags) {
		// Only the first flag counts, and a null or empty array means 0. The low four bits choose
		// the path: style 17 gives 17 & 15 = 1 and waits on the ao view through i, while style 2
		// hands the dialog straight to q.b.
		int style = flags == null || flags.length <= 0 ? 0 : flags[0];
		bd dialog = new bd(context, this.a.c, style);
		if((context instanceof Activity)) {
			dialog.setOwnerActivity(((Activity)context));
		}

		if(1 == (style & 15)) {
			this.a(context, new i(this, dialog, context));
		}
		else {
			com.umeng.socialize.utils.q.b(dialog);
		}
	}

	@Override
	public void b(Context context, com.umeng.socialize.bean.g platform,
			SocializeClientListener listener) {
		// When m.b(context, platform) is false, b authorizes the platform first, and k runs the
		// same l task only if a non-empty uid comes back.
		if(com.umeng.socialize.utils.m.b(context, platform)) {
			this.a(context, platform, listener);
		}
		else {
			this.b.a(context, platform, new k(this, context, listener));
		}
	}

	@Override
	public void e(Context context, SocializeClientListener listener) {
		new m(this, listener, context).c();
	}
}

/*
 * t subclass that runs h.a(Context, platform), which yields -102 when no response arrives. On 200,
 * it passes the platform's toString() to utils.l.a; otherwise, the status goes to q.a. Either way,
 * the listener, which must not be null, gets the status and h's config.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

class l extends com.umeng.socialize.common.t {
	final h a;
	private final SocializeClientListener b;
	private final Context c;
	private final com.umeng.socialize.bean.g d;

	l(h owner, SocializeClientListener listener,
			Context context, com.umeng.socialize.bean.g platform) {
		super();
		this.a = owner;
		this.b = listener;
		this.c = context;
		this.d = platform;
	}

	@Override
	protected void a() {
		super.a();
		this.b.a();
	}

	@Override
	protected void a(Object result) {
		this.a(((Integer) result));
	}

	protected void a(Integer status) {
		super.a(status);
		if (status.intValue() == 200) {
			com.umeng.socialize.utils.l.a(this.c, this.d.toString());
		} else {
			com.umeng.socialize.utils.q.a(this.c, null, status);
		}

		this.b.a(status.intValue(), this.a.a);
	}

	@Override
	protected Object b() {
		return this.d();
	}

	protected Integer d() {
		return this.a.a(this.c,
				this.d);
	}
}

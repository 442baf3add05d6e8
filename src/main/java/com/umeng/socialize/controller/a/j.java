/*
 * t subclass that submits a bean.j through h.a(Context, bean.j), which yields -103 when no
 * response arrives. It calls the listener without a null check, so the listener must not be null.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

class j extends com.umeng.socialize.common.t {
	final h a;
	private final SocializeClientListener b;
	private final Context c;
	private final com.umeng.socialize.bean.j d;

	j(h owner, SocializeClientListener listener,
			Context context, com.umeng.socialize.bean.j info) {
		super();
		this.a = owner;
		this.b = listener;
		this.c = context;
		this.d = info;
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

	/**
	 * A status of 200 records "custom" through utils.l.a, and any other status goes to q.a; either
	 * way, the listener gets the status and h's config.
	 */
	protected void a(Integer status) {
		super.a(status);
		if (status.intValue() == 200) {
			com.umeng.socialize.utils.l.a(this.c, "custom");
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
		return this.a.a(this.c, this.d);
	}
}

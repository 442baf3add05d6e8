/*
 * t subclass that sends h.a(Context)'s request, which yields -103 without a response. On 200, it
 * calls utils.l.a with the context and sets the config's g_2 to null; other codes go to q.a. The
 * listener is always told the status and config.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

class m extends com.umeng.socialize.common.t {
	final h a;
	private final SocializeClientListener b;
	private final Context c;

	m(h owner, SocializeClientListener listener, Context context) {
		super();
		this.a = owner;
		this.b = listener;
		this.c = context;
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
			com.umeng.socialize.utils.l.a(this.c);
			this.a.a.g_2 = null;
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
		return this.a.a(this.c);
	}
}

/*
 * Listener for h's dialog path. On a failure code, it shows a short toast with the
 * "umeng_socialize_tip_loginfailed" string resource. On completion, it hands the held bd dialog to
 * q.b, whatever the boolean says.
 */
package com.umeng.socialize.controller.a;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.view.bd;

class i extends com.umeng.socialize.controller.listener.a {
	final h a;
	private final bd b_3;
	private final Context c_3;

	i(h owner, bd dialog, Context context) {
		super();
		this.a = owner;
		this.b_3 = dialog;
		this.c_3 = context;
	}

	@Override
	public void a(int errorCode) {
		String message = this.c_3.getResources().getString(
				com.umeng.socialize.common.b.a(this.c_3, com.umeng.socialize.common.c.STRING, "umeng_socialize_tip_loginfailed"));
		Toast.makeText(this.c_3, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void a(com.umeng.socialize.bean.g platform, boolean success) {
		com.umeng.socialize.utils.q.b(this.b_3);
	}
}

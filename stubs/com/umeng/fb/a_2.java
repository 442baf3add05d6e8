package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.e.a;
import com.umeng.fb.e.o;

/**
 * Stand-in for the umeng feedback agent (its real name is lost to the decompiler; a_2 here). The
 * feedback service can't be had, so the conversation and the user's contact are kept on the phone,
 * in the preference file "umeng_fb".
 */
public class a_2 {
	private final Context context;

	public a_2(Context context) {
		this.context = context.getApplicationContext();
	}

	/** The default conversation. */
	public a b() {
		return new a(context);
	}

	/** The stored user info. */
	public o d() {
		return o.load(context);
	}

	/** Stores the user info. */
	public void a(o userInfo) {
		userInfo.save(context);
	}

	/** Uploads the user info; here it is already stored, so nothing is left to send. */
	public void m() {
	}

	/** Opens the SDK's own feedback screen, the conversation. */
	public void f() {
		context.startActivity(new android.content.Intent(context, ConversationActivity.class)
				.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}

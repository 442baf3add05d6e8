/*
 * Implements the listener passed to a_2.a by TencentSsoHandler. Its a(), a(int, String) and b()
 * methods report an error built from the umeng_socialize_text_tencent_no_connection string. The
 * method taking a String and a c object packs that object's fields into an Intent and passes it to
 * the handler's onActivityResult.
 */
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.common.ResourceType;
import com.umeng.socialize.common.ResourceUtils;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class TencentSsoCallback implements com.tencent.weibo.sdk.android.component.sso.b {
	
	final TencentSsoHandler handler;
	
	private final Activity activity;

	private final UMAuthListener authListener;

	TencentSsoCallback(TencentSsoHandler handler , UMAuthListener authListener2,
			Activity activity) {
		this.handler = handler;
		this.authListener = authListener2;
		this.activity = activity;
	}

	@Override
	public void a() {
		authListener.onError(new SocializeException(
				activity.getString( ResourceUtils.getResourceId(activity,ResourceType.STRING,"umeng_socialize_text_tencent_no_connection"))),
				handler.platform);
	}

	@Override
	public void a(int error, String message) {
		// error and message are not used; the same resource string is reported as in the other
		// error methods.
		authListener.onError(new SocializeException(
						activity.getString( ResourceUtils.getResourceId(activity,ResourceType.STRING,"umeng_socialize_text_tencent_no_connection"))),
				handler.platform);
	}

	@Override
	public void a(String openId, com.tencent.weibo.sdk.android.component.sso.c oauth) {
		Intent extra = new Intent();
		// Field d fills both uid and openid, and expires_in gets b converted to a string.
		extra.putExtra("uid", oauth.d);
		extra.putExtra("access_token", oauth.a);
		extra.putExtra("openid", oauth.d);
		extra.putExtra("expires_in", String.valueOf(oauth.b));
		// 5669 equals the handler's getRequestCode, so the handler's RESULT_OK branch delivers
		// these extras to its auth listener.
		handler.onActivityResult(5669, Activity.RESULT_OK,
				extra);
	}

	@Override
	public void b() {
		authListener.onError(new SocializeException(
				activity.getString( ResourceUtils.getResourceId(activity,ResourceType.STRING,"umeng_socialize_text_tencent_no_connection"))),
				handler.platform);
	}

}

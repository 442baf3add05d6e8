package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;

/** Stand-in for the umeng share SDK's sign-in service (the SDK isn't in the tree). */
public interface AuthService {
	void a(Context context, com.umeng.socialize.bean.g platform, UMAuthListener listener);
}

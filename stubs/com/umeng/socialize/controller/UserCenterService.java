package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;

/** Stand-in for the umeng share SDK's user-centre service (the SDK isn't in the tree); its core's h implements it. */
public interface UserCenterService {
	void a(Context context, com.umeng.socialize.bean.j info, SocializeClientListener listener);

	void a(Context context, com.umeng.socialize.controller.listener.a listener);

	void a(Context context, int... flags);

	void b(Context context, com.umeng.socialize.bean.g platform, SocializeClientListener listener);

	void e(Context context, SocializeClientListener listener);
}

package com.umeng.socialize.controller.listener;

/** Stand-in for the umeng share SDK's sign-in listener (the SDK isn't in the tree): failed, or signed in to a platform. */
public abstract class a {
	public abstract void a(int errorCode);

	public abstract void a(com.umeng.socialize.bean.g platform, boolean success);
}

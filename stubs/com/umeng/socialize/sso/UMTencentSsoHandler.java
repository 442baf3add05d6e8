package com.umeng.socialize.sso;

/** Stand-in for the umeng share SDK's base of the QQ handlers (the SDK isn't in the tree): its two callbacks. */
public abstract class UMTencentSsoHandler extends SsoHandler {
	/** The app id of QQ is known. */
	public interface ObtainAppIdListener {
		void onComplete();
	}

	/** An image's address on the web, or "" without one. */
	public interface ObtainImageUrlListener {
		void onComplete(String imageUrl);
	}
}

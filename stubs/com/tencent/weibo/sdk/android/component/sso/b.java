package com.tencent.weibo.sdk.android.component.sso;

/**
 * Stand-in for Tencent Weibo's SDK's sign-in callback under its obfuscated names (the SDK isn't in
 * the tree): a() no client, a(code, message) failed, a(openId, token) signed in, b() cancelled.
 */
public interface b {
	void a();

	void a(int error, String message);

	void a(String openId, c token);

	void b();
}

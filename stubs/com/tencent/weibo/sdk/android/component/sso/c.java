package com.tencent.weibo.sdk.android.component.sso;

/** Stand-in for Tencent Weibo's SDK's token (the SDK isn't in the tree): a the access token, b its lifetime, d the open id. */
public class c {
	public String a;
	public long b;
	public String d;
}

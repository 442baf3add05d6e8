package com.umeng.socialize.bean;

/** Stand-in for the umeng share SDK's answer of a share, with its status (the SDK isn't in the tree). */
public class e {
	public final int status;

	public e(int status) {
		this.status = status;
	}
}

package com.umeng.socialize.a;

import com.umeng.socialize.exception.SocializeException;

/** Stand-in for the umeng share SDK's error under its obfuscated name, with its status (the SDK isn't in the tree). */
public class a extends SocializeException {
	public final int status;

	public a(int status, String message) {
		super(message);
		this.status = status;
	}

	@Override
	public String toString() {
		return status + ": " + getMessage();
	}
}

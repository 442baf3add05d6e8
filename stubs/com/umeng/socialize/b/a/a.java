package com.umeng.socialize.b.a;

/**
 * Stand-in for the umeng share SDK's client of its service (the SDK isn't in the tree). The service
 * isn't here and nothing is sent off this machine, so no request has an answer (null).
 */
public class a {
	public g a(Object request) {
		return null;
	}
}

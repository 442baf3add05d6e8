package com.umeng.socialize.bean;

/**
 * Stand-in for the umeng share SDK's entity under its obfuscated name (the SDK isn't in the tree):
 * c its descriptor, e whether the service has initialised it, g_2 the signed-in user.
 */
public class m extends ResponseEntity {
	public String c;
	public boolean e;
	public Object g_2;

	public m(String descriptor) {
		c = descriptor;
	}
}

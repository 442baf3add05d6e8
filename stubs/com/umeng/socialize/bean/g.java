package com.umeng.socialize.bean;

/** Stand-in for the umeng share SDK's platform under its obfuscated name (the SDK isn't in the tree). */
public class g extends SharePlatform {
	public g(String name, int requestCode) {
		super(name, requestCode);
	}
}

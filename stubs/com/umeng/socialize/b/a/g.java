package com.umeng.socialize.b.a;

/** Stand-in for the umeng share SDK's answer of its service: n the status, m the message (the SDK isn't in the tree). */
public class g {
	public int n;
	public String m;
}

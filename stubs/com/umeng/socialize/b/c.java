package com.umeng.socialize.b;

import java.util.List;

/** Stand-in for the umeng share SDK's answer with comments, a (the SDK isn't in the tree). */
public class c extends com.umeng.socialize.b.a.g {
	public List a;
}

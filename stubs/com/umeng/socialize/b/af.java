package com.umeng.socialize.b;

/** Stand-in for the umeng share SDK's answer of a share target (the SDK isn't in the tree). */
public class af {
}

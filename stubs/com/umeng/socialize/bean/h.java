package com.umeng.socialize.bean;

/** Stand-in for the umeng share SDK's share target (the SDK isn't in the tree). */
public class h {
}

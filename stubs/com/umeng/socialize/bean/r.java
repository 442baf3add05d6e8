package com.umeng.socialize.bean;

/** Stand-in for the umeng share SDK's share content (the SDK isn't in the tree). */
public class r {
}

package com.umeng.socialize.bean;

/** Stand-in for the umeng share SDK's user profile (the SDK isn't in the tree). */
public class j {
}

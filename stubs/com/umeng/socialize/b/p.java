package com.umeng.socialize.b;

/** Stand-in for the umeng share SDK's answer of the entity (the SDK isn't in the tree). */
public class p {
}

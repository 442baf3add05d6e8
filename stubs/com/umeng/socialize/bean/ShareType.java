package com.umeng.socialize.bean;

/** Stand-in for the umeng share SDK's kinds of share: a normal one, or one started by shaking. */
public enum ShareType {
	NORMAL, SHAKE
}

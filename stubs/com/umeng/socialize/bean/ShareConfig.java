package com.umeng.socialize.bean;

/** Stand-in for the umeng share SDK's settings under the name its mail handler uses (the SDK isn't in the tree). */
public class ShareConfig extends SocializeConfig {
	ShareConfig() {
	}
}

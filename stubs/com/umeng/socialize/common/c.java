package com.umeng.socialize.common;

/** Stand-in for the umeng share SDK's resource kinds under their obfuscated name (the SDK isn't in the tree). */
public enum c {
	STRING(ResourceType.STRING);

	final ResourceType type;

	c(ResourceType type) {
		this.type = type;
	}
}

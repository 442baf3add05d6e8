package com.umeng.socialize.common;

/** Stand-in for the umeng share SDK's resource kinds, named as Android's resource types. */
public enum ResourceType {
	STRING("string"), LAYOUT("layout"), ID("id"), DRAWABLE("drawable"), STYLE("style");

	final String typeName;

	ResourceType(String typeName) {
		this.typeName = typeName;
	}
}

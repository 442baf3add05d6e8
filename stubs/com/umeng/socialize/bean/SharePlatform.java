package com.umeng.socialize.bean;

/** Stand-in for the umeng share SDK's share platforms, each with the request code of its answer. */
public class SharePlatform {
	public static final SharePlatform EMAIL = new SharePlatform("email", 5650);
	public static final SharePlatform SMS = new SharePlatform("sms", 5651);
	public static final SharePlatform QZONE = new SharePlatform("qzone", 5657);
	public static final SharePlatform TENCENT = new SharePlatform("tencent", 5669);
	public static final SharePlatform SINA = new SharePlatform("sina", 5668);

	private final String name;
	private final int requestCode;

	protected SharePlatform(String name, int requestCode) {
		this.name = name;
		this.requestCode = requestCode;
	}

	public int getRequestCode() {
		return requestCode;
	}

	@Override
	public String toString() {
		return name;
	}
}

package com.lanvilio.chinapay.b;

/**
 * Stand-in for the ChinaPay plug-in's result holder (obfuscated as b.b): the app package set at
 * launch, and the result XML the payment screen left.
 */
public class b {
	static String packageName = "";
	static String resultXml = null;

	public static void a(String pkg) {
		packageName = pkg;
	}

	public static String a() {
		return resultXml;
	}

	public static void setResult(String xml) {
		resultXml = xml;
	}
}

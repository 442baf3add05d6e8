package com.lanvilio.chinapay.b;

/**
 * Stand-in for the ChinaPay plug-in's result reset (obfuscated as b.a).
 */
public class a {
	public static void a() {
		b.resultXml = null;
	}
}

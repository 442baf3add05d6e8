package com.lanvilio.chinapay.core;

/** Stand-in for the ChinaPay plug-in's server address and last error (the init and pay half). */
public class AppConfig {
	public static String serverUrl = "";
	public static String errorCode = "";
	public static String errorDesc = "";
}

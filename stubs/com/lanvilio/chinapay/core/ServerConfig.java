package com.lanvilio.chinapay.core;

/** Stand-in for the ChinaPay plug-in's server address and last error (the order check half). */
public class ServerConfig {
	public static String serverUrl = "";
	public static String errorCode = "";
	public static String errorMessage = "";
}

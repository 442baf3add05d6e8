package com.umeng.socialize.utils;

/** Stand-in for the umeng share SDK's log; it records nothing. */
public class Logger {
	public static void log(String tag, String message) {
	}

	public static void w(String tag, String message) {
	}
}

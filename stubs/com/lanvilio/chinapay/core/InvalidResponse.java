package com.lanvilio.chinapay.core;

/** Stand-in for the ChinaPay plug-in's answer that failed its check; it carries no code. */
public class InvalidResponse {
	public String code = "";
	public String desc = "";
}

package com.lanvilio.chinapay.util;

import com.lanvilio.chinapay.core.HttpRequestTask;
import com.lanvilio.chinapay.core.RequestExecutor;

/**
 * Stand-in for the ChinaPay plug-in's order and terminal values (the init, pay and feedback half):
 * what the merchant's order and this terminal hand the plug-in, and the request in flight.
 */
public class PayInfo {
	public static String version = "";
	public static String pluginVersion = "";
	public static String terminalModel = "";
	public static String terminalOs = "";
	public static String pluginSerialNo = "";
	public static String terminalPhysicalNo = "";
	public static String merchantId = "";
	public static String merchantOrderId = "";
	public static String merchantOrderTime = "";
	public static String payType = "";
	public static String orderKey = "";
	public static String keyVersion = "";
	public static String sign = "";
	public static String sessionId = "";
	public static String cookie = "";
	public static String configContent = "";
	public static String configDigest = "";
	public static RequestExecutor requestExecutor;
	public static HttpRequestTask currentRequest;
	public static String response;
}

package com.lanvilio.chinapay.common;

import com.lanvilio.chinapay.core.HttpRequestTask;
import com.lanvilio.chinapay.core.RequestExecutor;

/**
 * Stand-in for the ChinaPay plug-in's order and terminal values (the order check and card half):
 * what the merchant's order and this terminal hand the plug-in, and the request in flight.
 */
public class PayContext {
	public static String version = "";
	public static String pluginVersion = "";
	public static String terminalModel = "";
	public static String terminalOs = "";
	public static String pluginSerialNo = "";
	public static String terminalPhysicalNo = "";
	public static String merchantId = "";
	public static String merchantOrderId = "";
	public static String merchantOrderTime = "";
	public static String orderKey = "";
	public static String sign = "";
	public static String orderType = "";
	public static RequestExecutor requestSender;
	public static HttpRequestTask currentRequest;
	public static String response;
}

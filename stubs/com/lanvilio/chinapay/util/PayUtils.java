package com.lanvilio.chinapay.util;

import java.net.URLEncoder;
import java.security.MessageDigest;

import android.app.Activity;
import android.content.Context;

import com.lanvilio.chinapay.core.HttpRequestTask;

/**
 * Stand-in for the ChinaPay plug-in's helpers (the init, pay and feedback half). There is no
 * payment network here: a request is built but no server's answer verifies, and errors show in a
 * dialog whose button leaves the result for the merchant app.
 */
public class PayUtils {
	public static Context context;
	public static boolean styledMode = false;
	public static boolean backgroundMode = false;
	public static String resultXml = "";

	public static String encrypt(String text) throws Exception {
		return com.lanvilio.chinapay.common.PayUtils.encrypt(text);
	}

	public static HttpRequestTask createRequest(String url, String body) {
		return com.lanvilio.chinapay.common.PayUtils.createPostRequest(url, body);
	}

	public static boolean verifyResponse(String response) {
		return false;
	}

	/** The SHA-1 of the text, in hex. */
	public static String digest(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static String encodeText(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (Exception e) {
			return text;
		}
	}

	public static int getResourceId(Context context, String type, String name) {
		return com.lanvilio.chinapay.common.PayUtils.getResId(context, type, name);
	}

	public static void showError(Activity activity, String code, String desc, String defaultDesc) {
		com.lanvilio.chinapay.common.PayUtils.showErrorDialog(activity, code, desc, defaultDesc);
	}

	public static void showStyledError(Activity activity, String code, String desc, String defaultDesc) {
		showError(activity, code, desc, defaultDesc);
	}
}

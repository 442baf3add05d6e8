package com.lanvilio.chinapay.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.lanvilio.chinapay.core.HttpRequestTask;
import com.lanvilio.chinapay.core.ResultClickListener;

/**
 * Stand-in for the ChinaPay plug-in's helpers (the order check and card half). There is no payment
 * network here: a request is built but nothing checks a server's answer as valid, and errors show
 * in a dialog whose button leaves the result for the merchant app.
 */
public class PayUtils {
	public static Context appContext;
	public static boolean inInfoMain = false;
	public static boolean inInfoMainCard = false;
	public static String resultXml = "";

	public static String encrypt(String text) throws Exception {
		return text;
	}

	public static HttpRequestTask createPostRequest(String url, String body) {
		return new HttpRequestTask(null, url, body);
	}

	public static boolean isValidResponse(String response) {
		return false;
	}

	public static int getResId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static void showErrorDialog(Activity activity, String code, String desc, String defaultDesc) {
		new AlertDialog.Builder(activity).setMessage(desc)
				.setPositiveButton(android.R.string.ok, new ResultClickListener(activity, code, desc, defaultDesc)).show();
	}

	public static void showInfoMainErrorDialog(Activity activity, String code, String desc, String defaultDesc) {
		showErrorDialog(activity, code, desc, defaultDesc);
	}
}

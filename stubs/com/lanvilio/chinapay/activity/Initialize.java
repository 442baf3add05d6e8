package com.lanvilio.chinapay.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ChinaPay payment screen, a payment service that can't be had here. It takes the
 * order XML and answers unpaid (response code 9999) without charging anything; only a test's own
 * call to {@link #setPaid(boolean)} makes the next payment answer paid (0000) and counts its
 * merchant order as paid.
 */
public class Initialize extends Activity {
	private static boolean paid = false;
	/** The merchant orders paid here, as ChinaPay tells the merchant's server. */
	public static final java.util.Set<String> paidOrders = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
	/** The line the plug-in's tasks write their progress to. */
	public static android.widget.TextView statusText;

	public static void setPaid(boolean value) {
		paid = value;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String code = paid ? "0000" : "9999";
		if (paid) {
			String xml = getIntent().getStringExtra("xml");
			paidOrders.add(xml.substring(xml.indexOf("<merchantOrderId>") + 17, xml.indexOf("</merchantOrderId>")));
		}
		paid = false;
		com.lanvilio.chinapay.b.b.setResult("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><CpPay application=\"LunchPay.Rsp\">"
				+ "<respCode>" + code + "</respCode></CpPay>");
		finish();
	}
}

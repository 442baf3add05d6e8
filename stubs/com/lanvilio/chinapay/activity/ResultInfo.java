package com.lanvilio.chinapay.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ChinaPay plug-in's result screen: it keeps the result code it was given for the
 * merchant app to read, as the payment screen does, and closes.
 */
public class ResultInfo extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String code = getIntent().getStringExtra("resultCode");
		com.lanvilio.chinapay.b.b.setResult("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><CpPay application=\"LunchPay.Rsp\">"
				+ "<respCode>" + code + "</respCode></CpPay>");
		finish();
	}
}

package com.lanvilio.chinapay.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * Stand-in for the ChinaPay plug-in's order and card screen, a payment service that can't be had
 * here: it shows nothing and closes; the running screen is kept in instance while it is open.
 */
public class InfoMain extends Activity {
	public static InfoMain instance;
	public ProgressDialog progressDialog;
	public ProgressDialog cardProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		finish();
	}

	public void refreshOrderInfo() {
	}

	public void refreshCardInfo() {
	}
}

package com.lanvilio.chinapay.activity;

import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Stand-in for the ChinaPay plug-in's list of supported banks: a list of the bank names its task
 * loads.
 */
public class SustainBankList extends Activity {
	public List<Map<String, Object>> bankData;
	public final String[] fromKeys = { "bankName" };
	public final int[] toIds = { android.R.id.text1 };
	public ListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listview = new ListView(this);
		setContentView(listview);
	}
}

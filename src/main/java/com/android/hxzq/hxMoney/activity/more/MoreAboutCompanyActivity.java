/*
 * Shows a static company page with a back button and fills one text view from a string resource.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.os.Bundle;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;

public class MoreAboutCompanyActivity extends HXMoneyCommActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_about_company);
		bindBackButton();
		((TextView) findViewById(R.id.tvAboutCompanyTime)).setText(this.getResources().getString(R.string.nAboutCompanyTime));
	}
}

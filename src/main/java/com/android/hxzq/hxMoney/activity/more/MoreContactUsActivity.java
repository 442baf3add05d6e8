/*
 * Shows the contact page: button1 and the question image each get a listener built with this
 * activity, and the shared back button is bound.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;

public class MoreContactUsActivity extends HXMoneyCommActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_contact_us);

		Button callServiceButton = (Button) findViewById(R.id.button1);

		callServiceButton.setOnClickListener(new CallServiceHotlineListener(this)
				);		
		
		bindBackButton();
		
		ImageView questionView = (ImageView) findViewById(R.id.imgQuestion);
		questionView.setOnClickListener(new ContactDialogListener(this)
				);
	}
}

/*
 * Shows a screen with two rows, add and bind existing, each handled by a listener that receives
 * this activity. onCreate creates an AccountHelper, reads an optional ProductInfo from the intent,
 * and then binds the rows and the back button.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.HXMoneyCommActivity;
import com.android.hxzq.hxMoney.beans.ProductInfo;
import com.android.hxzq.hxMoney.item.AccountHelper;

public class MoreBankcardManagerOneActivity extends HXMoneyCommActivity {
	private ProductInfo productInfo = null;
	/**
	 * Package-visible and created before the listeners are bound, so code in this package that
	 * holds this activity can use it.
	 */
	AccountHelper bankCardManager = null;

	private void readProductInfo() {
		Intent intent = this.getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				if (bundle.containsKey("productInfo")) {
					productInfo = (ProductInfo) bundle.get("productInfo");
				}
			}
		}
	}

	private void bindButtons() {
		FrameLayout fLayoutAdd = (FrameLayout) findViewById(R.id.layoutAdd);
		FrameLayout fLayoutBindExist = (FrameLayout) findViewById(R.id.layoutBindExist);
		fLayoutAdd.setOnClickListener(new BankcardManagerAddClickListener(this));
		fLayoutBindExist.setOnClickListener(new BankcardManagerBindClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_bankcard_none);
		bankCardManager = new AccountHelper();
		readProductInfo();
		bindButtons();
		bindBackButton();
	}
}

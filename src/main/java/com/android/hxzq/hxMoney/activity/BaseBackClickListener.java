/*
 * Passes a click on the title-bar back button to the owning activity's onBackPressed, so it acts
 * like the back key.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/**
 * 标题栏返回按钮的点击监听类
 */
class BaseBackClickListener implements View.OnClickListener {

	final HXMoneyBaseActivity activity;

	BaseBackClickListener(HXMoneyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}

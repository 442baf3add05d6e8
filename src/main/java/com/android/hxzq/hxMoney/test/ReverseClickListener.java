/*
 * Handles the reverse button by issuing the same account records query as the query button: a
 * fixed trade account, with the shared user account number in RequestBuilder replaced for the
 * duration of the call and then restored.
 */
package com.android.hxzq.hxMoney.test;

import android.view.View;

import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.request.RequestBuilder;

class ReverseClickListener implements View.OnClickListener {
	final TestInterfaceActivity activity;
	
	ReverseClickListener(TestInterfaceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		FundAccount fundAccount = new FundAccount();
		fundAccount.hxTradeAccount = "70000000480";
		String woAccount = RequestBuilder.userInfo.woAccount;
		RequestBuilder.userInfo.woAccount = "888800000493";
		activity.controller.queryRecordsByAccount(fundAccount);
		RequestBuilder.userInfo.woAccount = woAccount;
	}

}

/*
 * On a click, queries account records for a fixed trade account while RequestBuilder's shared user
 * account number is temporarily swapped for a fixed value, and puts the previous value back once
 * the query call returns.
 */
package com.android.hxzq.hxMoney.test;

import android.view.View;

import com.android.hxzq.hxMoney.beans.FundAccount;
import com.android.hxzq.hxMoney.request.RequestBuilder;

class QueryClickListener implements View.OnClickListener {
	final TestInterfaceActivity activity;
	
	QueryClickListener(TestInterfaceActivity activity) {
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

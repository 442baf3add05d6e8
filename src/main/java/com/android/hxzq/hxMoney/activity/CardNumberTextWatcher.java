/*
 * Passes the card field's whole text to the bank-card selection page after every edit; the page
 * does the grouping and sets the submit state.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 银行卡号输入框：交给页面按 4 位分组，并据长度启用提交。
 */
class CardNumberTextWatcher implements TextWatcher {
	final HXSelectBankCardActivity activity;

	CardNumberTextWatcher(HXSelectBankCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the finished text is used; the before-change and on-change callbacks do nothing.
		activity.formatCardNumber(s.toString());
	}
}

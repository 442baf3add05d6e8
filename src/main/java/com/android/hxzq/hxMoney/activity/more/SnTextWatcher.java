/*
 * Sends the trade password to the page's controller as soon as the field holds exactly six
 * characters.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 交易密码输入框：输满 6 位即提交核对。
 */
class SnTextWatcher implements TextWatcher {
	final VerifyExchangeSnActivity activity;

	SnTextWatcher(VerifyExchangeSnActivity activity) {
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
		// Fires each time the length becomes six, so deleting and retyping one digit submits
		// again; shorter input sends nothing.
		if (s.length() == 6) {
			activity.controller.setTradePassword(s.toString());
		}
	}
}

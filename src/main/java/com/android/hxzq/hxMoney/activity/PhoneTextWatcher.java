package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 手机号输入框：交给页面按 3-4-4 分组，并据长度启用下一步。
 */
class PhoneTextWatcher implements TextWatcher {
	final RegisterPhoneNumActivity activity;

	PhoneTextWatcher(RegisterPhoneNumActivity activity) {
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
		// Runs after every change, including any text the formatting writes back, so formatting
		// must leave already grouped text unchanged.
		RegisterPhoneNumActivity.callFormatPhoneNumber(activity, s.toString());
	}
}

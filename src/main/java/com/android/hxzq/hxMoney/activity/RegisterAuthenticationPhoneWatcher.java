package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 短信验证码输入框：有内容时显示清除图标，输满 6 位才能确认。
 */
class RegisterAuthenticationPhoneWatcher implements TextWatcher {
	final RegisterAuthenticationActivity activity;

	RegisterAuthenticationPhoneWatcher(RegisterAuthenticationActivity activity) {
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
		activity.clearPhoneButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		activity.confirmButton.setEnabled(s.length() == 6);
	}
}

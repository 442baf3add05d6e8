package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 短信验证码输入框：输满 6 位才能下一步。
 */
class OpenAccountInputWatcher implements TextWatcher {
	final OpenAccountActivity activity;

	OpenAccountInputWatcher(OpenAccountActivity activity) {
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
		activity.nextButton.setEnabled(s.length() == 6);
	}
}

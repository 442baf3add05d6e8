/*
 * Watches the confirmation field on the password-recovery page. Together with the watcher on the
 * first field, it keeps submit enabled only while both fields hold text.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 第二个输入框：有内容时显示清除图标，两项都填了才能提交。
 */
class ConfirmPasswordTextWatcher implements TextWatcher {
	final FindSecretNumOneActivity activity;

	ConfirmPasswordTextWatcher(FindSecretNumOneActivity activity) {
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
		activity.clearConfirmIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		// Reads the other field's current text, so the last edit decides the button state;
		// clearing this field disables submit even if the first field is filled.
		activity.submitButton.setEnabled(s.length() > 0 && activity.passwordEdit.getText().length() > 0);
	}
}

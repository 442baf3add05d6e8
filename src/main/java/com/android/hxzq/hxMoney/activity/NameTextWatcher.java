package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 姓名输入框：有内容时显示清除图标，姓名和身份证号都填了才能提交。
 */
class NameTextWatcher implements TextWatcher {
	final RegisterNameAndIdCardActivity activity;

	NameTextWatcher(RegisterNameAndIdCardActivity activity) {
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
		activity.frontImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		activity.submitButton.setEnabled(s.length() > 0 && activity.idCardEdit.getText().length() > 0);
	}
}

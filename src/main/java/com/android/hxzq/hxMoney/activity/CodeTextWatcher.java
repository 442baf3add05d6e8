/*
 * Shared by the registration and password-recovery code pages. After each edit it shows or hides
 * the clear icon and enables submit only at exactly six characters.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * 短信验证码输入框：有内容时显示清除图标，输满 6 位才能提交。
 */
class CodeTextWatcher implements TextWatcher {
	private final Button submitButton;
	private final ImageView clearImage;

	/**
	 * The button and icon are copied from the page when the watcher is built, so the page must
	 * assign them first; reassigning them later is not seen here.
	 */
	CodeTextWatcher(RegisterVerificationCodeActivity activity) {
		this.submitButton = activity.submitButton;
		this.clearImage = activity.closeImage;
	}

	CodeTextWatcher(FindSecretNumTwoActivity activity) {
		this.submitButton = activity.submitButton;
		this.clearImage = activity.clearImage;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		// Exactly six: five or seven characters both leave the button disabled.
		submitButton.setEnabled(s.length() == 6);
	}
}

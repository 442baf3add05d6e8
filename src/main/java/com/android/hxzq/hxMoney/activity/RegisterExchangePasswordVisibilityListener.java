/*
 * Toggles both exchange password fields between plain and masked text, following the checked state
 * of a compound button.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class RegisterExchangePasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterExchangePasswordActivity activity;

    RegisterExchangePasswordVisibilityListener(RegisterExchangePasswordActivity registerExchangePasswordActivity) {
        this.activity = registerExchangePasswordActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked uses HideReturnsTransformationMethod, which shows characters as typed; unchecked
        // uses PasswordTransformationMethod, which masks them.
        if (isChecked) {
            this.activity.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.activity.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.activity.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.activity.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // After the transformation is swapped, the cursor of each non-empty field is put at the
        // end of its text, for example at index 4 for four typed digits. Empty fields are skipped.
        String password = this.activity.passwordInput.getText().toString();
        if (password != null && password.length() > 0) {
            this.activity.passwordInput.setSelection(password.length());
        }
        String confirmPassword = this.activity.confirmPasswordInput.getText().toString();
        if (confirmPassword != null && confirmPassword.length() > 0) {
            this.activity.confirmPasswordInput.setSelection(confirmPassword.length());
        }
    }
}

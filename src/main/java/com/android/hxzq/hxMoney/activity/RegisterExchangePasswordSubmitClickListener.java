/*
 * Validates the two exchange password fields and, when they pass, sends a trade password change
 * through the activity's controller. Each failing check shows one toast and stops.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.beans.HXChangePasswordInfo;

class RegisterExchangePasswordSubmitClickListener implements View.OnClickListener {
    final RegisterExchangePasswordActivity activity;

    RegisterExchangePasswordSubmitClickListener(RegisterExchangePasswordActivity registerExchangePasswordActivity) {
        this.activity = registerExchangePasswordActivity;
    }

    @Override
    public void onClick(View v) {
        String password = this.activity.passwordInput.getText().toString();
        String confirmPassword = this.activity.confirmPasswordInput.getText().toString();
        // The checks run in a fixed order: agreement box, then empty fields, then length, then
        // equality. So a user with an unchecked box and mismatched passwords sees only the
        // agreement message.
        if (!this.activity.agreementCheck.isChecked()) {
            this.activity.showToastMessage(this.activity.getResources().getString(R.string.password_not_checked));
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            this.activity.showToastMessage(this.activity.resources.getString(R.string.exchange_password_empty));
        } else if (password.length() != 6 || confirmPassword.length() != 6) {
            this.activity.showToastMessage(this.activity.getResources().getString(R.string.exchange_password_invalid));
        } else if (password.equals(confirmPassword)) {
            // The password is stored on customerInfo before the network check, so it stays stored
            // even if the method returns with the disconnected toast.
            this.activity.customerInfo.setPassword(password);
            if (!ApplicationHlb.networkAvailable) {
                this.activity.showToastMessage(this.activity.getResources().getString(R.string.network_disconnected));
                return;
            }
            HXChangePasswordInfo info = new HXChangePasswordInfo();
            // The old password is sent as an empty string; name, id number and account number come
            // from customerInfo.
            info.oldPassword = "";
            info.newPassword = password;
            info.name = this.activity.customerInfo.userName;
            info.idNo = this.activity.customerInfo.certificateNo;
            info.accountNo = this.activity.customerInfo.accountNo;
            this.activity.controller.changeTradePassword(info);
        } else {
            // On a mismatch both fields are cleared and focus returns to the first one, so both
            // must be typed again.
            this.activity.passwordInput.setText("");
            this.activity.confirmPasswordInput.setText("");
            this.activity.passwordInput.setFocusable(true);
            this.activity.passwordInput.requestFocus();
            this.activity.showToastMessage(this.activity.getResources().getString(R.string.exchange_password_not_match));
        }
    }
}

/*
 * Reads the phone number, strips its spaces and checks it with CommonUtils.isValidInput. If it
 * passes, the activity's controller is asked whether the number is bound.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.util.CommonUtils;

class RegisterPhoneNumNextClickListener implements View.OnClickListener {
    final RegisterPhoneNumActivity activity;

    RegisterPhoneNumNextClickListener(RegisterPhoneNumActivity registerPhoneNumActivity) {
        this.activity = registerPhoneNumActivity;
    }

    @Override
    public void onClick(View v) {
        // The activity's phoneNumber field is overwritten on every tap, even when the input is
        // then rejected.
        this.activity.phoneNumber = this.activity.phoneEdit.getText().toString();
        if (!TextUtils.isEmpty(this.activity.phoneNumber)) {
            // The empty check runs before the spaces are stripped, so input of only spaces passes
            // it and reaches isValidInput as an empty string.
            this.activity.phoneNumber = this.activity.phoneNumber.replace(" ", "");
            if (!CommonUtils.isValidInput(this.activity.phoneNumber)) {
                this.activity.showToastMessage(this.activity.getResources().getString(R.string.not_mobile_number));
                return;
            } else {
                this.activity.controller.checkPhoneBound(this.activity.phoneNumber);
                return;
            }
        }
        this.activity.showToastMessage(this.activity.getResources().getString(R.string.phone_num_empty));
    }
}

/*
 * Checks the entered SMS code, then stores it and the customer's fund account in static
 * RequestBuilder fields before asking the controller to send the verification.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.request.RequestBuilder;

class RegisterVerificationCodeSubmitClickListener implements View.OnClickListener {
    final RegisterVerificationCodeActivity activity;

    RegisterVerificationCodeSubmitClickListener(RegisterVerificationCodeActivity registerVerificationCodeActivity) {
        this.activity = registerVerificationCodeActivity;
    }

    @Override
    public void onClick(View v) {
        String smsCode = this.activity.codeEdit.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            this.activity.showToastMessage(this.activity.getResources().getString(R.string.sms_code_empty));
            return;
        }
        // Both static fields are written before sendVerifyCode runs. An empty code returns early
        // and leaves them untouched.
        RequestBuilder.woAccount = smsCode;
        RequestBuilder.tempUserInfo.fundAccount = this.activity.customerInfo.fundAccount;
        this.activity.controller.sendVerifyCode();
    }
}

/*
 * Submits the typed verification code by copying it and the activity's phone number into the
 * shared passwordInfo object and asking the controller to verify them.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.hxzq.hxMoney.R;

/**
 * 提交验证码
 */
class FindSecretNumSubmitListener2 implements View.OnClickListener {

    final FindSecretNumTwoActivity activity;

    FindSecretNumSubmitListener2(FindSecretNumTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String verifyCode = activity.codeEdit.getText().toString();
        // The code is checked before the phone; TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(verifyCode)) {
            activity.passwordInfo.checkCode = verifyCode;
            if (!TextUtils.isEmpty(activity.phoneNum)) {
                activity.passwordInfo.phone = activity.phoneNum;
                activity.controller.verifyPhoneCode(activity.passwordInfo);
            } else {
                // Each failure sets countdownFinished to true and shows a hint toast, and no
                // verification request is sent.
                activity.countdownFinished = true;
                activity.showToastMessage(activity.getResources().getString(
                        R.string.msg_cash_phone_hint));
            }
        } else {
            activity.countdownFinished = true;
            activity.showToastMessage(activity.getResources().getString(
                    R.string.msg_verify_hint));
        }
    }
}

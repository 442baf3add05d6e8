/*
 * On a resend tap, either hides the keyboard and posts message 303 to the activity's handler 500
 * ms later, or shows the popup. Which one depends on codeSent, set by the layout listener.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Message;
import android.view.View;

class RegisterVerificationCodeResendClickListener implements View.OnClickListener {
    final RegisterVerificationCodeActivity activity;

    RegisterVerificationCodeResendClickListener(RegisterVerificationCodeActivity registerVerificationCodeActivity) {
        this.activity = registerVerificationCodeActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.codeSent) {
            this.activity.hideKeyboard(this.activity.codeEdit);
            Message message = new Message();
            message.what = 303;
            this.activity.handler.sendMessageDelayed(message,  500L);
        } else {
            this.activity.showPopup();
        }
    }
}

/*
 * Closes the verification code screen, handing result code 25 to the activity that started it for
 * a result. setResult comes before finish so that the code is delivered.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RegisterVerificationCodeCloseClickListener implements View.OnClickListener {
    final RegisterVerificationCodeActivity activity;

    RegisterVerificationCodeCloseClickListener(RegisterVerificationCodeActivity registerVerificationCodeActivity) {
        this.activity = registerVerificationCodeActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.setResult(25);
        this.activity.finish();
    }
}

/*
 * On each global layout pass of the verification code screen, compares the watched view's height
 * with its root. The result switches the hint background, sets the activity's codeSent flag and
 * closes the popup if it is open.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.android.hxzq.hxMoney.R;

class RegisterVerificationCodeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RegisterVerificationCodeActivity activity;
    final View view;

    RegisterVerificationCodeLayoutListener(RegisterVerificationCodeActivity registerVerificationCodeActivity, View view) {
        this.activity = registerVerificationCodeActivity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        int heightDiff = this.view.getRootView().getHeight() - this.view.getHeight();
        // a large height difference means the soft keyboard is open
        if (heightDiff > 100) {
            // codeSent is true only while the difference exceeds 100 pixels and false otherwise.
            // The resend listener reads it to choose between hiding the keyboard and showing the
            // popup.
            this.activity.codeSent = true;
            this.activity.hintLayout.setBackgroundDrawable(this.activity.resources.getDrawable(R.drawable.edittext_bg_active));
            if (this.activity.popupLayout.getVisibility() == View.VISIBLE) {
                this.activity.hidePopup();
                return;
            }
            return;
        }
        this.activity.codeSent = false;
        this.activity.hintLayout.setBackgroundDrawable(this.activity.resources.getDrawable(R.drawable.edittext_bg_unactive));
    }
}

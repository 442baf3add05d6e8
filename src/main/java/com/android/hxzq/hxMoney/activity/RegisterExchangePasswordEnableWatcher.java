/*
 * Text watcher for the exchange password screen. It shows the confirm clear button whenever the
 * watched text is non-empty and enables submit only at exactly six characters. The other two
 * callbacks do nothing.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterExchangePasswordEnableWatcher implements TextWatcher {
    final RegisterExchangePasswordActivity activity;

    RegisterExchangePasswordEnableWatcher(RegisterExchangePasswordActivity registerExchangePasswordActivity) {
        this.activity = registerExchangePasswordActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text == null) {
            this.activity.clearConfirmButton.setVisibility(View.INVISIBLE);
            this.activity.submitButton.setEnabled(false);
            return;
        }
        // For example, length 5 shows the clear button but disables submit, length 6 enables it,
        // and length 7 disables it again. Length 0 falls through to hide the button and disable
        // submit.
        int length = text.length();
        if (length > 0) {
            this.activity.clearConfirmButton.setVisibility(View.VISIBLE);
            if (length == 6) {
                this.activity.submitButton.setEnabled(true);
                return;
            } else {
                this.activity.submitButton.setEnabled(false);
                return;
            }
        }
        this.activity.clearConfirmButton.setVisibility(View.INVISIBLE);
        this.activity.submitButton.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

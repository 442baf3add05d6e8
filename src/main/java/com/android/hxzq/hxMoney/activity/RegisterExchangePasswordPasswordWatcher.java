/*
 * Text watcher on the exchange password screen that toggles the password clear button by whether
 * the text is empty. At exactly six characters it also moves focus to the confirm-password field.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterExchangePasswordPasswordWatcher implements TextWatcher {
    final RegisterExchangePasswordActivity activity;

    RegisterExchangePasswordPasswordWatcher(RegisterExchangePasswordActivity registerExchangePasswordActivity) {
        this.activity = registerExchangePasswordActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text == null) {
            this.activity.clearPasswordButton.setVisibility(View.INVISIBLE);
            return;
        }
        int length = text.length();
        if (length > 0) {
            this.activity.clearPasswordButton.setVisibility(View.VISIBLE);
            if (length == 6) {
                // Focusability is set before requestFocus because Android ignores a focus request
                // on a view that cannot take focus. Lengths other than 6 leave focus where it is.
                this.activity.confirmPasswordInput.setFocusable(true);
                this.activity.confirmPasswordInput.requestFocus();
                this.activity.confirmPasswordInput.setFocusableInTouchMode(true);
                return;
            }
            return;
        }
        this.activity.clearPasswordButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

/*
 * Watches a password field whose clear button is clearSnButton. The button shows while there is
 * text, and reaching exactly six characters moves focus to newSnInput so that entry continues
 * there.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordFieldWatcher
    implements TextWatcher
{

    final MoreModifyExchangeSnActivity activity;

    PasswordFieldWatcher(MoreModifyExchangeSnActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable)
    {
        String pwd = editable.toString();
        if(pwd == null)
        {
            this.activity.clearSnButton.setVisibility(View.INVISIBLE);
        } else
        {
            int pwdLength = pwd.length();
            if(pwdLength > 0)
            {
                this.activity.clearSnButton.setVisibility(View.VISIBLE);
                if(6 == pwdLength)
                {
                    // Focusable is set before requestFocus, since a view that cannot take focus
                    // ignores the request.
                    this.activity.newSnInput.setFocusable(true);
                    this.activity.newSnInput.requestFocus();
                    this.activity.newSnInput.setFocusableInTouchMode(true);
                }
            } else
            {
                // Empty text hides the clear button; unlike the confirm watcher, this one never
                // touches submit.
                this.activity.clearSnButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}

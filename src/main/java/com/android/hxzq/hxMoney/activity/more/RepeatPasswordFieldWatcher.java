/*
 * Watches a field whose clear button is clearNewSnButton. The button shows while there is text,
 * and reaching exactly six characters moves focus to confirmSnInput so the user can type the
 * repeat.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RepeatPasswordFieldWatcher
    implements TextWatcher
{

    final MoreModifyExchangeSnActivity activity;

    RepeatPasswordFieldWatcher(MoreModifyExchangeSnActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable)
    {
        String pwd = editable.toString();
        if(pwd == null)
        {
            this.activity.clearNewSnButton.setVisibility(View.INVISIBLE);
        } else
        {
            int pwdLength = pwd.length();
            if(pwdLength > 0)
            {
                this.activity.clearNewSnButton.setVisibility(View.VISIBLE);
                if(6 == pwdLength)
                {
                    // Focusable is set before requestFocus, since a view that cannot take focus
                    // ignores the request.
                    this.activity.confirmSnInput.setFocusable(true);
                    this.activity.confirmSnInput.requestFocus();
                    this.activity.confirmSnInput.setFocusableInTouchMode(true);
                }
            } else
            {
                // Empty text hides the clear button; submit is left to the other watchers.
                this.activity.clearNewSnButton.setVisibility(View.INVISIBLE);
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

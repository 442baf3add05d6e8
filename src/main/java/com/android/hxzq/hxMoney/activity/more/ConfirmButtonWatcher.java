/*
 * Watches one password field and ties the submit button to its length: submit is enabled only at
 * exactly six characters, and the confirm clear button shows whenever the field has text.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ConfirmButtonWatcher
    implements TextWatcher
{

    final MoreModifyExchangeSnActivity activity;

    ConfirmButtonWatcher(MoreModifyExchangeSnActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable)
    {
        String pwd = editable.toString();
        if(pwd == null)
        {
            this.activity.clearConfirmSnButton.setVisibility(View.INVISIBLE);
            this.activity.submitButton.setEnabled(false);
        } else
        {
            int pwdLength = pwd.length();
            if(pwdLength > 0)
            {
                this.activity.clearConfirmSnButton.setVisibility(View.VISIBLE);
                // Exactly six characters are required, so five or seven both disable submit.
                if(6 == pwdLength)
                    this.activity.submitButton.setEnabled(true);
                else
                    this.activity.submitButton.setEnabled(false);
            } else
            {
                // Empty text hides the clear button and disables submit, the same as the null
                // branch.
                this.activity.clearConfirmSnButton.setVisibility(View.INVISIBLE);
                this.activity.submitButton.setEnabled(false);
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

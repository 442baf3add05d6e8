/*
 * Click handler that clears the snInput field and disables the submit button, which stays off
 * until a text watcher enables it again.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class ClearConfirmPasswordListener
    implements View.OnClickListener
{

    final MoreModifyExchangeSnActivity activity;

    ClearConfirmPasswordListener(MoreModifyExchangeSnActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.snInput.setText("");
        this.activity.submitButton.setEnabled(false);
    }
}

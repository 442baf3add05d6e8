/*
 * Click handler that clears the confirmSnInput field and disables the submit button, because
 * submit needs a non-empty confirm value equal to the new one.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class ClearRepeatPasswordListener
    implements View.OnClickListener
{

    final MoreModifyExchangeSnActivity activity;

    ClearRepeatPasswordListener(MoreModifyExchangeSnActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.confirmSnInput.setText("");
        this.activity.submitButton.setEnabled(false);
    }
}

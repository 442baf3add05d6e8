/*
 * Click handler that clears the newSnInput field and disables submit, since an empty new password
 * would fail the submit checks anyway.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class ClearPasswordListener
    implements View.OnClickListener
{

    final MoreModifyExchangeSnActivity activity;

    ClearPasswordListener(MoreModifyExchangeSnActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.newSnInput.setText("");
        this.activity.submitButton.setEnabled(false);
    }
}

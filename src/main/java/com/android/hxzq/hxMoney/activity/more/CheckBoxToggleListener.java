/*
 * Click handler that flips the agreement check box, checking it when it is unchecked and
 * unchecking it otherwise on each tap.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class CheckBoxToggleListener
    implements View.OnClickListener
{

    final MoreModifyExchangeSnActivity activity;

    CheckBoxToggleListener(MoreModifyExchangeSnActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        if(this.activity.agreeCheckBox.isChecked())
            this.activity.agreeCheckBox.setChecked(false);
        else
            this.activity.agreeCheckBox.setChecked(true);
    }
}

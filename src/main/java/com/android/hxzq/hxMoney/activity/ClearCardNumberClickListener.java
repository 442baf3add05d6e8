/*
 * Click listener that empties the card number field of its HXSelectBankCardActivity, so the user
 * can retype the number from scratch.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class ClearCardNumberClickListener
    implements android.view.View.OnClickListener
{

    final HXSelectBankCardActivity activity;

    ClearCardNumberClickListener(HXSelectBankCardActivity hxselectbankcardactivity)
    {
        activity = hxselectbankcardactivity;
    }

    public void onClick(View view)
    {
        activity.cardNumberInput.setText("");
    }
}

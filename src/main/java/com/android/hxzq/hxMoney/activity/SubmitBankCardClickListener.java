/*
 * Handles submission of the bank card on HXSelectBankCardActivity. It requires a loaded customer
 * ID and a non-empty card number, stores the number without spaces and moves on to the next step.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.TextUtils;
import android.view.View;

class SubmitBankCardClickListener
    implements android.view.View.OnClickListener
{

    final HXSelectBankCardActivity activity;

    SubmitBankCardClickListener(HXSelectBankCardActivity hxselectbankcardactivity)
    {
        activity = hxselectbankcardactivity;
    }

    public void onClick(View view)
    {
        String s = activity.cardNumberInput.getText().toString();
        // The customer check comes first, so a missing customer shows its own message even when
        // the card field is empty.
        if (activity.customerInfo == null || TextUtils.isEmpty(activity.customerInfo.customerId))
        {
            activity.showToastMessage(activity.getResources().getString(0x7f0800ca));
            return;
        }
        if (!TextUtils.isEmpty(s))
        {
            // Display spaces are stripped, so "6222 0200 1234" is stored as "622202001234".
            s = s.replaceAll(" ", "");
            activity.customerInfo.setBankCardNo(s);
            activity.onNextStep();
            return;
        } else
        {
            activity.showToastMessage(activity.getResources().getString(0x7f0800cb));
            return;
        }
    }
}

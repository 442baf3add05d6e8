/*
 * Validates a purchase amount as it is typed and writes the outcome into the
 * BuyFixedStoreProductActivity's fields. It stores the raw text in buyAmount and enables
 * confirmButton only for a well-formed amount. When a parsed amount is rejected, it shows hintText
 * or errorText in netValueView. Only afterTextChanged has a body.
 */
package com.android.hxzq.hxMoney.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class AmountTextWatcher
    implements TextWatcher
{

    /**
     * Message shown when a parsed amount is within maxAmount but is not a whole multiple of 100.
     */
    final String errorText;
    final BuyFixedStoreProductActivity activity;

    AmountTextWatcher(BuyFixedStoreProductActivity buyfixedstoreproductactivity, String s)
    {
        activity = buyfixedstoreproductactivity;
        errorText = s;
    }

    public void afterTextChanged(Editable editable)
    {
        // buyAmount is set before any check, so the activity holds the raw text even while the
        // button stays disabled.
        activity.buyAmount = editable.toString();
        if (TextUtils.isEmpty(activity.buyAmount))
        {
            activity.confirmButton.setEnabled(false);
            activity.confirmButton.setTextColor(activity.resources.getColor(0x7f070011));
        } else
        {
            int i;
            int j;
            // A trailing dot means decimals are still being typed. This branch and the other
            // early-disable branches leave netValueView as it was.
            if (activity.buyAmount.endsWith("."))
            {
                activity.confirmButton.setEnabled(false);
                activity.confirmButton.setTextColor(activity.resources.getColor(0x7f070011));
            } else
            {
                i = activity.buyAmount.indexOf(".");
                if (-1 == i)
                {
                    // With no dot, a leading zero is rejected, as in "0" or "0500". When a dot is
                    // present this check is skipped.
                    if (activity.buyAmount.startsWith("0"))
                    {
                        activity.confirmButton.setEnabled(false);
                        activity.confirmButton.setTextColor(activity.resources.getColor(0x7f070011));
                        return;
                    }
                } else
                {
                    // at most two decimal places
                    j = i + 2;
                    // j is two past the dot, so more than two decimals fails: "12.345" gives i=2,
                    // j=4, and 4 < 5 is true; "12.34" gives 4 < 4, which is false.
                    if (j < activity.buyAmount.length() - 1)
                    {
                        activity.confirmButton.setEnabled(false);
                        activity.confirmButton.setTextColor(activity.resources.getColor(0x7f070011));
                        return;
                    }
                }
                double d = Double.valueOf(activity.buyAmount).doubleValue();
                // Only whole hundreds up to maxAmount pass: "300" and "300.00" enable the button,
                // while "250" ends in errorText.
                if (d <= activity.maxAmount && d % 100D == 0.0D)
                {
                    activity.confirmButton.setEnabled(true);
                    activity.confirmButton.setTextColor(activity.resources.getColor(0x7f070011));
                    activity.netValueView.setVisibility(View.GONE);
                    return;
                }
                if (d > activity.maxAmount)
                {
                    activity.confirmButton.setEnabled(false);
                    activity.confirmButton.setTextColor(activity.resources.getColor(0x7f070011));
                    activity.netValueView.setVisibility(View.VISIBLE);
                    activity.netValueView.setText(activity.hintText);
                    return;
                } else
                {
                    activity.confirmButton.setEnabled(false);
                    activity.confirmButton.setTextColor(activity.resources.getColor(0x7f070011));
                    activity.netValueView.setVisibility(View.VISIBLE);
                    activity.netValueView.setText(errorText);
                    return;
                }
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

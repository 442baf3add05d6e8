/*
 * Hides the layout on click when it is visible, and leaves it hidden otherwise; the dialog
 * attaches this to the amount field so that tapping the field closes the layout.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.widget.LinearLayout;

class HideLayoutClickListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    final LinearLayout layout;

    HideLayoutClickListener(PurchaseDialog purchasedialog, LinearLayout linearlayout) {
        dialog = purchasedialog;
        layout = linearlayout;
    }

    @Override
    public void onClick(View v) {
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
        }
    }
}

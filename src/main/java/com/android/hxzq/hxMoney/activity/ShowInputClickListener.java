/*
 * On click, hides the keyboard for the given edit text unless the activity is finishing, then
 * always makes the layout visible; the dialog attaches this to the amount clear icon.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class ShowInputClickListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    final EditText editText;

    final LinearLayout layout;

    ShowInputClickListener(PurchaseDialog purchasedialog, EditText edittext, LinearLayout linearlayout) {
        dialog = purchasedialog;
        editText = edittext;
        layout = linearlayout;
    }

    @Override
    public void onClick(View v) {
        if (!dialog.activity.isFinishing()) {
            dialog.activity.hideKeyboard(editText);
        }
        layout.setVisibility(View.VISIBLE);
    }
}

/*
 * On click, if the layout is showing, hides it and, unless the activity is finishing, passes the
 * edit text to hideViewDelayed. A click while the layout is already hidden does nothing, so this
 * listener only ever hides the layout.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class EditToggleClickListener implements View.OnClickListener {
    final PurchaseDialog dialog;

    final LinearLayout layout;

    final EditText editText;

    EditToggleClickListener(PurchaseDialog purchasedialog, LinearLayout linearlayout, EditText edittext) {
        dialog = purchasedialog;
        layout = linearlayout;
        editText = edittext;
    }

    @Override
    public void onClick(View v) {
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            if (!dialog.activity.isFinishing()) {
                dialog.activity.hideViewDelayed(editText);
            }
        }
    }
}

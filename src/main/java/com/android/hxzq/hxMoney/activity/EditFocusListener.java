/*
 * When the watched view gains focus with the layout visible, hides the layout and, if the activity
 * is not finishing, passes the edit text to hideViewDelayed. Losing focus, or gaining focus while
 * the layout is already hidden, does nothing.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class EditFocusListener implements View.OnFocusChangeListener {
    final PurchaseDialog dialog;

    final LinearLayout layout;

    final EditText editText;

    EditFocusListener(PurchaseDialog purchasedialog, LinearLayout linearlayout, EditText edittext) {
        dialog = purchasedialog;
        layout = linearlayout;
        editText = edittext;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            if (!dialog.activity.isFinishing()) {
                dialog.activity.hideViewDelayed(editText);
            }
        }
    }
}

/*
 * When the watched view gains focus while the layout is showing, hides the layout and, unless the
 * activity is finishing, hands the stored edit text to hideViewDelayed. The dialog hooks this to
 * the term field but passes the amount field as the edit text.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class EditFocusHideListener implements View.OnFocusChangeListener {
    final PurchaseDialog dialog;

    final LinearLayout layout;

    final EditText editText;

    EditFocusHideListener(PurchaseDialog purchasedialog, LinearLayout linearlayout, EditText edittext) {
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

/*
 * Click handler that empties the card number input field of the bank card screen by setting its
 * text to an empty string.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class ClearCardNumberListener implements View.OnClickListener {
    final MoreBankcardManagerThreeActivity activity;
    ClearCardNumberListener(MoreBankcardManagerThreeActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.inputEdit.setText("");
    }
}

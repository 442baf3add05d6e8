/*
 * A click empties the SMS code field on the open-account screen.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class OpenAccountClearListener implements View.OnClickListener {

    final OpenAccountActivity activity;

    OpenAccountClearListener(OpenAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.smsCodeEdit.setText("");
    }

}

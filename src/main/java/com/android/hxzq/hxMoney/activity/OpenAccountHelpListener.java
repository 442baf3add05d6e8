/*
 * A click calls startOpenAccount() on the open-account screen, with no checks first.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class OpenAccountHelpListener implements View.OnClickListener {
    final OpenAccountActivity activity;

    OpenAccountHelpListener(OpenAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startOpenAccount();
    }
}

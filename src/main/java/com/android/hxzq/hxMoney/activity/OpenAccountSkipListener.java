/*
 * A click shows tip 27 with an empty message on the open-account screen.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class OpenAccountSkipListener implements View.OnClickListener {
    final OpenAccountActivity activity;

    OpenAccountSkipListener(OpenAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTip(27, "");
    }
}

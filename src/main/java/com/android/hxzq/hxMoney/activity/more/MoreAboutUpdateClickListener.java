/*
 * Tapping this view forwards to the About screen's onUpdateClicked handler.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class MoreAboutUpdateClickListener implements View.OnClickListener {
    final MoreAboutActivity activity;

    MoreAboutUpdateClickListener(MoreAboutActivity moreAboutActivity) {
        this.activity = moreAboutActivity;
    }

    public void onClick(View view) {
        this.activity.onUpdateClicked();
    }
}

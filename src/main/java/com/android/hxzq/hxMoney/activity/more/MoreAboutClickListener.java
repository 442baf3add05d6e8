/*
 * Tapping this view forwards to the About screen's onAboutClicked handler.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class MoreAboutClickListener implements View.OnClickListener {
    final MoreAboutActivity activity;

    MoreAboutClickListener(MoreAboutActivity moreAboutActivity) {
        this.activity = moreAboutActivity;
    }

    public void onClick(View view) {
        this.activity.onAboutClicked();
    }
}

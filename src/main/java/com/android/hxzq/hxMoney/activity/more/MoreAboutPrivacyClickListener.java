/*
 * Tapping this view forwards to the About screen's onPrivacyClicked handler.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class MoreAboutPrivacyClickListener implements View.OnClickListener {
    final MoreAboutActivity activity;

    MoreAboutPrivacyClickListener(MoreAboutActivity moreAboutActivity) {
        this.activity = moreAboutActivity;
    }

    public void onClick(View view) {
        this.activity.onPrivacyClicked();
    }
}

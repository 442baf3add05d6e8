/*
 * Tapping this view forwards to the About screen's onFeedbackClicked handler.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class MoreAboutFeedbackClickListener implements View.OnClickListener {
    final MoreAboutActivity activity;

    MoreAboutFeedbackClickListener(MoreAboutActivity moreAboutActivity) {
        this.activity = moreAboutActivity;
    }

    public void onClick(View view) {
        this.activity.onFeedbackClicked();
    }
}

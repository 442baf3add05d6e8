/*
 * On click, calls the activity's showTip with code 9 and an empty string; the clicked view is not
 * used.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class MoreSettingsClickListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreSettingsClickListener(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        activity.showTip(9, "");
    }
}

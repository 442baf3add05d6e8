/*
 * On click, calls the activity's sendProductMessage; the clicked view is not used.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final MoreActivity activity;

    HelpClickListener(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        activity.sendProductMessage();
    }
}

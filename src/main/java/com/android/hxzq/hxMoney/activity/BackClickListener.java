/*
 * Forwards a click on the attached view to the activity's goBack; nothing from the view is used.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MoreActivity activity;

    BackClickListener(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}

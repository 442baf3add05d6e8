/*
 * Handles a click by calling FixedStoreExperienceOneActivity.goBack, whatever view was clicked.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class FixedStoreRetryClickListener implements View.OnClickListener{
    final FixedStoreExperienceOneActivity activity;

    FixedStoreRetryClickListener(FixedStoreExperienceOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}

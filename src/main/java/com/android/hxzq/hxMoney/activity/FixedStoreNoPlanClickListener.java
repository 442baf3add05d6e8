/*
 * Passes each click to the no-plan activity's sendProductMessage, holding only the activity
 * reference and passing no view data.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class FixedStoreNoPlanClickListener implements View.OnClickListener {

    final FixedStoreNoPlanActivity activity;

    FixedStoreNoPlanClickListener(FixedStoreNoPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.sendProductMessage();
    }
}

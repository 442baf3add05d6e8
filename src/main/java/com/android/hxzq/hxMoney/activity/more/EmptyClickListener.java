/*
 * Click handler for NewDiscoveryActivity whose onClick takes no action at all.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final NewDiscoveryActivity activity;

    EmptyClickListener(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}

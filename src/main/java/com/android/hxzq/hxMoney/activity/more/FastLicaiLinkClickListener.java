/*
 * Handles a click by passing one fixed page address, the licai page, to
 * NewDiscoveryActivity.openLink.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class FastLicaiLinkClickListener implements View.OnClickListener{
    final NewDiscoveryActivity activity;

    FastLicaiLinkClickListener(NewDiscoveryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.openLink("http://o2o.broker.example/m/app/fast/licai.html");
    }
}

/*
 * Handles a click by passing one fixed page address, the gupiao page, to
 * NewDiscoveryActivity.openLink.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class FastGupiaoLinkClickListener implements View.OnClickListener {
    final NewDiscoveryActivity activity;

    FastGupiaoLinkClickListener(NewDiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openLink("http://o2o.broker.example/m/app/fast/gupiao.html");
    }
}

/*
 * Tapping the view this listener is attached to asks the bank-card detail screen to show its
 * panel.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class BankcardDetailClickListener implements View.OnClickListener {
    final BankcardDetailActivity activity;

    BankcardDetailClickListener(BankcardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showPanel();
    }
}

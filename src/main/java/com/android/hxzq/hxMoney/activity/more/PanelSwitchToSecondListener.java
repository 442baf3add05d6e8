/*
 * Counterpart of the first-panel handler: it shows the arrow button, hides the header view and
 * switches to the tab named by another string resource.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class PanelSwitchToSecondListener
    implements View.OnClickListener
{

    final MoreBankcardManagerTwoActivity activity;

    PanelSwitchToSecondListener(MoreBankcardManagerTwoActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.arrowButton.setVisibility(View.VISIBLE);
        this.activity.headerView.setVisibility(View.GONE);
        this.activity.switchTab(this.activity.resources.getString(2131231307));
    }
}

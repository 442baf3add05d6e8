/*
 * Click handler that hides the arrow button, shows the header view and switches the activity to
 * the tab named by a string resource.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class PanelSwitchToFirstListener
    implements View.OnClickListener
{

    final MoreBankcardManagerTwoActivity activity;

    PanelSwitchToFirstListener(MoreBankcardManagerTwoActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.arrowButton.setVisibility(View.GONE);
        this.activity.headerView.setVisibility(View.VISIBLE);
        this.activity.switchTab(this.activity.resources.getString(2131231309));
    }
}

/*
 * Click handler that opens the bank list panel only when the activity has at least one item view,
 * so a null or empty list does nothing.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class ShowBankListAltListener
    implements View.OnClickListener
{

    final MoreBankcardManagerThreeActivity activity;

    ShowBankListAltListener(MoreBankcardManagerThreeActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
		if(this.activity.itemViews != null && this.activity.itemViews.size() > 0)
		{
			this.activity.showPanel();
		}
    }
}

/*
 * Click handler that shows the bank selection panel only when itemViews is non-null and holds at
 * least one entry; otherwise the tap is ignored.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class ShowBankListListener
    implements View.OnClickListener
{

    final MoreBankcardManagerThreeActivity activity;

    ShowBankListListener(MoreBankcardManagerThreeActivity activity)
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

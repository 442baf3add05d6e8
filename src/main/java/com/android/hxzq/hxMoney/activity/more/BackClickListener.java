/*
 * Click handler for the message center screen that first runs the activity's own back-press
 * handling and then finishes the activity explicitly.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class BackClickListener
    implements View.OnClickListener
{

    final MoreMessageCenterActivity activity;

    BackClickListener(MoreMessageCenterActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
		this.activity.onBackPressed();    
		this.activity.finish();
    }
}

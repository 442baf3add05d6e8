/*
 * Click handler that only closes the bank card detail activity's panel through hidePanel; the
 * clicked view is never inspected.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class BankcardDetailUnbindListener
    implements View.OnClickListener
{

    final BankcardDetailActivity activity;

    BankcardDetailUnbindListener(BankcardDetailActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
    	this.activity.hidePanel();
    }
}

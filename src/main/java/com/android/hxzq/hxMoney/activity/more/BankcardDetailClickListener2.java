/*
 * Click handler that passes every tap straight to the bank card detail activity's navigateForward,
 * with no checks or state of its own.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class BankcardDetailClickListener2 implements View.OnClickListener {
    final BankcardDetailActivity activity;
    BankcardDetailClickListener2(BankcardDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view)
    {
    	this.activity.navigateForward();
    }
}

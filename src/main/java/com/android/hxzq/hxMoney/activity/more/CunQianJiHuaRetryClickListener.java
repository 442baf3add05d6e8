/*
 * Handles a click by calling CunQianJiHuaActivity.goBack, whatever view was clicked.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class CunQianJiHuaRetryClickListener implements View.OnClickListener{
    final CunQianJiHuaActivity activity;

    CunQianJiHuaRetryClickListener(CunQianJiHuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}

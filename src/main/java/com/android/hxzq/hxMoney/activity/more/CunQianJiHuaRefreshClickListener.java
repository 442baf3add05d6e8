/*
 * Handles a click by calling CunQianJiHuaActivity.showPopup, passing in the view that was clicked.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class CunQianJiHuaRefreshClickListener implements View.OnClickListener{
    final CunQianJiHuaActivity activity;

    CunQianJiHuaRefreshClickListener(CunQianJiHuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup(v);
    }
}

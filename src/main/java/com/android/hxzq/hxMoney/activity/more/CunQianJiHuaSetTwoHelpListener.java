/*
 * Handles a click by calling CunQianJiHuaSetTwoActivity.submitPlan, whatever view was clicked.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class CunQianJiHuaSetTwoHelpListener implements View.OnClickListener{
    final CunQianJiHuaSetTwoActivity activity;

    CunQianJiHuaSetTwoHelpListener(CunQianJiHuaSetTwoActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.submitPlan();
	}
}

/*
 * Handles a click by hiding the keyboard for the clicked view, then showing a new
 * BottomPickerPopup of kind 3 at the bottom of the activity's rootView.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.Gravity;
import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.view.BottomPickerPopup;

class CunQianJiHuaSetTwoThreeListener implements View.OnClickListener{
    final CunQianJiHuaSetTwoActivity activity;

    CunQianJiHuaSetTwoThreeListener(CunQianJiHuaSetTwoActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.hideKeyboard(v);
		// A fresh popup is created per click; kinds 1 and 2 belong to the sibling listeners, 3 to
		// this one.
		BottomPickerPopup cqjhSetTwoPopup = new BottomPickerPopup(activity, 3);
        cqjhSetTwoPopup.showAtLocation((View) activity.findViewById(R.id.rootView), Gravity.BOTTOM, 0, 0);
	}
}

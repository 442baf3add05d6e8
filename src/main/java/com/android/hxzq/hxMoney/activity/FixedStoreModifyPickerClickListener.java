/*
 * Shows the bottom picker on the modify screen. It hides the keyboard tied to dayText, then
 * anchors a new BottomPickerPopup, built with the value 1, to the bottom of helpLayout.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.Gravity;
import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.view.BottomPickerPopup;

/**
 * 日期选择器点击监听类
 */
class FixedStoreModifyPickerClickListener implements View.OnClickListener {

    final FixedStoreModifyActivity activity;

    FixedStoreModifyPickerClickListener(FixedStoreModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard(activity.dayText);
        BottomPickerPopup pw = new BottomPickerPopup(activity, 1);
        pw.showAtLocation((View) activity.findViewById(R.id.helpLayout), Gravity.BOTTOM, 0, 0);
    }
}

/*
 * Opens a bottom picker popup on the fixed-store purchase screen when clicked, after first hiding
 * the soft keyboard tied to the activity's dayView.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.Gravity;
import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.view.BottomPickerPopup;

/**
 * 日期选择器的点击监听类
 */
class BuyFixedStorePickerClickListener implements View.OnClickListener {

    final BuyFixedStoreProductActivity activity;

    BuyFixedStorePickerClickListener(BuyFixedStoreProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard(activity.dayView);
        // The popup is built with the activity and the value 1, then anchored to the bottom edge
        // of the helpLayout view.
        BottomPickerPopup popupWindow = new BottomPickerPopup(activity, 1);
        popupWindow.showAtLocation(
                (View) activity.findViewById(R.id.helpLayout), Gravity.BOTTOM, 0, 0);
    }
}

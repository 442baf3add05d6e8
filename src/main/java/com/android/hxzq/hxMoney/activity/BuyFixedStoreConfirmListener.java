/*
 * Checks the fixed-store purchase form on click and calls submitBuy() on the owning activity only
 * after both checks pass.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

class BuyFixedStoreConfirmListener implements View.OnClickListener {
    final BuyFixedStoreProductActivity activity;

    BuyFixedStoreConfirmListener(BuyFixedStoreProductActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // selectedDay still equal to the placeholder prompt text means no date was picked, so a
        // toast asks for one and nothing is submitted.
        if (activity.resources.getString(R.string.hxzq_choose_withdraw_date).equals(activity.selectedDay)) {
            activity.showToastMessage(activity.resources.getString(R.string.hxzq_please_choose_buy_date));
            return;
        }
        // The date check runs first, so a user missing both the date and the agreement sees only
        // the date toast.
        if (!activity.agreeCheckBox.isChecked()) {
            activity.showToastMessage(activity.getResources().getString(R.string.hxzq_agree_buy_protocol));
            return;
        }
        activity.submitBuy();
    }

}

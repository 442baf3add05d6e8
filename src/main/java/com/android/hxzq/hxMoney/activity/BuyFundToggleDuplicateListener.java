/*
 * Flips the buy page's account container and arrow on each tap, then fills it with either the
 * account list or the placeholder.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

/**
 * 买入基金-账户列表展开/收起（副本）监听器。
 * <p>与 {@link BuyFundToggleListener} 逻辑完全一致。</p>
 */
class BuyFundToggleDuplicateListener implements View.OnClickListener {
    final BuyFundActivity activity;

    BuyFundToggleDuplicateListener(BuyFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Reads the current visibility each time, so every tap switches the container to the other
        // state and sets the matching arrow drawable.
        if (activity.accountContainer.getVisibility() == View.VISIBLE) {
            activity.accountContainer.setVisibility(View.GONE);
            activity.accountIcon.setImageResource(R.drawable.icon_gray_arrow);
        } else {
            activity.accountContainer.setVisibility(View.VISIBLE);
            activity.accountIcon.setImageResource(R.drawable.icon_gray_arrow_two);
        }

        // Runs on both expanding and collapsing taps. A null, empty or single-entry list goes to
        // showAccountPlaceholder, and only two or more accounts reach showAccountList.
        if (activity.accountList != null && activity.accountList.size() > 1) {
            activity.showAccountList(activity.accountList);
        } else {
            activity.showAccountPlaceholder();
        }
    }
}

/*
 * Opens or closes the buy page's account drop-down on each tap, swaps the arrow drawable to match,
 * and then decides between the account list and a placeholder.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

/**
 * 买入基金-账户列表展开/收起监听器。
 * <p>点击时切换下拉列表的可见性，同时更新箭头图标（下 ↔ 上）。
 * 当账户列表不为空且多于一个账户时，刷新展示；否则调用 showAccountPlaceholder。</p>
 */
class BuyFundToggleListener implements View.OnClickListener {
    final BuyFundActivity activity;

    BuyFundToggleListener(BuyFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The branch follows the container's current visibility, so repeated taps alternate
        // between GONE with the first arrow and VISIBLE with the second.
        if (activity.accountContainer.getVisibility() == View.VISIBLE) {
            activity.accountContainer.setVisibility(View.GONE);
            activity.accountIcon.setImageResource(R.drawable.icon_gray_arrow);
        } else {
            activity.accountContainer.setVisibility(View.VISIBLE);
            activity.accountIcon.setImageResource(R.drawable.icon_gray_arrow_two);
        }

        // This check runs after the visibility change in both directions; with zero or one
        // account, or a null list, the placeholder path is taken.
        if (activity.accountList != null && activity.accountList.size() > 1) {
            activity.showAccountList(activity.accountList);
        } else {
            activity.showAccountPlaceholder();
        }
    }
}

/*
 * Opens or closes the sell page's account drop-down on each tap and swaps the arrow, re-showing
 * the account list only when it holds more than one entry.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

/**
 * 卖出基金-账户列表展开/收起监听器（与 SellFundToggleListener 逻辑相同）。
 * <p>点击逻辑与 {@link SellFundToggleListener} 完全一致。</p>
 */
class SellFundToggleDuplicateListener implements View.OnClickListener {
    final SellFundActivity activity;

    SellFundToggleDuplicateListener(SellFundActivity activity) {
        this.activity = activity;
    }

    /**
     * With a null, empty or single-entry list, only the visibility and the arrow change; unlike
     * the buy-side toggles, there is no placeholder call.
     */
    @Override
    public void onClick(View view) {
        // 切换下拉列表的可见状态
        if (activity.accountListLayout.getVisibility() == View.VISIBLE) {
            // 当前可见，收起下拉列表
            activity.accountListLayout.setVisibility(View.GONE);
            // 设置箭头为向下状态
            activity.arrowImage.setImageResource(R.drawable.icon_gray_arrow);
        } else {
            // 当前不可见，展开下拉列表
            activity.accountListLayout.setVisibility(View.VISIBLE);
            // 设置箭头为向上状态
            activity.arrowImage.setImageResource(R.drawable.icon_gray_arrow_two);
        }

        // 如果有多个账户记录，则刷新展示列表
        if (activity.accountItems != null && activity.accountItems.size() > 1) {
            // Runs after the visibility change on both expand and collapse taps.
            activity.showAccountList(activity.accountItems);
        }
    }
}

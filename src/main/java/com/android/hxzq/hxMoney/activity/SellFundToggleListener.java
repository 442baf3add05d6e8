/*
 * Flips the sell page's account list layout and arrow drawable on each tap, then passes the
 * account items to showAccountList when there are at least two.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

/**
 * 卖出基金-账户列表展开/收起监听器。
 * <p>点击时切换下拉列表的显示状态，同时更新箭头图标。
 * 当账户列表不为空且账户数大于1时，刷新列表内容。</p>
 */
class SellFundToggleListener implements View.OnClickListener {
    final SellFundActivity activity;

    SellFundToggleListener(SellFundActivity activity) {
        this.activity = activity;
    }

    /**
     * Visibility is read fresh on each tap, so the layout and arrow always change together and
     * alternate between the two states.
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
            // Called whether the tap expanded or collapsed the layout; zero or one item, or a null
            // list, leaves the contents untouched.
            activity.showAccountList(activity.accountItems);
        }
    }
}

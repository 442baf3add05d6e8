/*
 * Toggles contentLayout between VISIBLE and GONE on each click. Any state other than VISIBLE,
 * including INVISIBLE, becomes VISIBLE, and GONE frees the layout's space.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/**
 * 展开/收起内容的点击监听
 */
class FixedStoreNoPlanToggleListener implements View.OnClickListener {

    final FixedStoreNoPlanActivity activity;
    
    FixedStoreNoPlanToggleListener(FixedStoreNoPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.contentLayout.getVisibility() == View.VISIBLE) {
            activity.contentLayout.setVisibility(View.GONE);
        } else {
            activity.contentLayout.setVisibility(View.VISIBLE);
        }

    }
}

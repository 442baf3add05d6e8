/*
 * Toggles the feedback type drop-down open or closed, and swaps the arrow icon to match its new
 * state.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.R;

class FeedBackExpandClickListener implements View.OnClickListener {
    final HXFeedBackActivity activity;

    FeedBackExpandClickListener(HXFeedBackActivity hXFeedBackActivity) {
        this.activity = hXFeedBackActivity;
    }

    public void onClick(View view) {
        // Only GONE counts as closed; VISIBLE or INVISIBLE both lead to hide().
        if (this.activity.dropDownType.getVisibility() == View.GONE) {
            this.activity.dropDownType.showAnimated();
            this.activity.ivHelp.setImageResource(R.drawable.img_up);
            return;
        }
        this.activity.dropDownType.hide();
        this.activity.ivHelp.setImageResource(R.drawable.img_drop);
    }
}

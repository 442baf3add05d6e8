/*
 * Toggles the feedback type drop-down open or closed, and swaps the arrow icon between up and drop
 * to match.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.R;

class FeedBackToggleClickListener implements View.OnClickListener {
    final HXFeedBackActivity activity;

    FeedBackToggleClickListener(HXFeedBackActivity hXFeedBackActivity) {
        this.activity = hXFeedBackActivity;
    }

    public void onClick(View view) {
        // Only GONE counts as closed; any other visibility hides the list.
        if (this.activity.dropDownType.getVisibility() == View.GONE) {
            this.activity.dropDownType.showAnimated();
            this.activity.ivHelp.setImageResource(R.drawable.img_up);
            return;
        }
        this.activity.dropDownType.hide();
        this.activity.ivHelp.setImageResource(R.drawable.img_drop);
    }
}

/*
 * Toggles the filter drop-down on each click. If the list is visible, it hides the list and its
 * layout and points the arrow down. Otherwise it refreshes the selection marks, shows the list and
 * points the arrow up.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

class FilterToggleClickListener implements View.OnClickListener {
    final MyBillActivity activity;

    FilterToggleClickListener(MyBillActivity mybillactivity) {
        activity = mybillactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.filterList.getVisibility() == View.VISIBLE) {
            activity.filterList.hide();
            activity.filterLayout.setVisibility(View.GONE);
            activity.arrowView.setImageResource(R.drawable.cld_down);
        } else {
            // The selection is updated before show, so the list opens already reflecting the
            // current state.
            activity.updateFilterSelection();
            activity.filterList.show();
            activity.arrowView.setImageResource(R.drawable.cld_up);
        }
    }

}

/*
 * Handles a tap on one entry of the buy-fund account list: it stores that entry's position as the
 * activity's selectedIndex, shows the matching item, then collapses the list and resets the arrow
 * icon.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

import java.util.ArrayList;

class BuyFundOptionClickListener implements View.OnClickListener {
    final BuyFundActivity activity;
    /**
     * Fixed when the listener is built for its row, and used as the index into items.
     */
    final int position;
    final ArrayList items;

    BuyFundOptionClickListener(BuyFundActivity buyFundActivity, int position, ArrayList items) {
        this.activity = buyFundActivity;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectedIndex = this.position;
        this.activity.showSelectedAccount(this.items, this.position);
        this.activity.accountContainer.setVisibility(View.GONE);
        this.activity.accountIcon.setImageResource(R.drawable.account_down_arrow);
    }
}

/*
 * Handles a tap on one entry of the sell-fund account list. It stores the entry's position as
 * selectedPosition, shows that item, hides the list and resets the arrow to the down icon.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;

import java.util.ArrayList;

class SellFundOptionClickListener implements View.OnClickListener {
    final SellFundActivity activity;
    /**
     * Fixed when the listener is created for its row, and used as the index into items.
     */
    final int position;
    final ArrayList items;

    SellFundOptionClickListener(SellFundActivity sellFundActivity, int position, ArrayList items) {
        this.activity = sellFundActivity;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectedPosition = this.position;
        this.activity.showSelectedAccount(this.items, this.position);
        this.activity.accountListLayout.setVisibility(View.GONE);
        this.activity.arrowImage.setImageResource(R.drawable.account_down_arrow);
    }
}

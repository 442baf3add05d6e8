/*
 * Looks up the card index for the captured list position in the item's cardIndexes and passes it
 * to the activity's selectCard.
 */
package com.android.hxzq.hxMoney.item;

import android.view.View;

class UnsetDefaultCardListener implements View.OnClickListener {
    final BankCardItem item;
    final int position;

    UnsetDefaultCardListener(BankCardItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        item.activity.selectCard((Integer) item.cardIndexes.get(position));
    }

}

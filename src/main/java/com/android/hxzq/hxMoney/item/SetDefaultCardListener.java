/*
 * Looks up the card index for the captured list position in the item's cardIndexes and passes it
 * to the activity's onItemSelected.
 */
package com.android.hxzq.hxMoney.item;

import android.view.View;

class SetDefaultCardListener implements View.OnClickListener {
    final BankCardItem item;
    final int position;

    SetDefaultCardListener(BankCardItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        item.activity.onItemSelected((Integer) item.cardIndexes.get(position));
    }

}

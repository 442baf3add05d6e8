/*
 * Maps the captured list position through the item's cardIndexes and passes that card index to the
 * activity's onItemSelected.
 */
package com.android.hxzq.hxMoney.item;

import android.view.View;

class CardItemClickListener implements View.OnClickListener {
    final BankCardItem item;
    final int position;

    CardItemClickListener(BankCardItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        item.activity.onItemSelected((Integer) item.cardIndexes.get(position));
    }

}

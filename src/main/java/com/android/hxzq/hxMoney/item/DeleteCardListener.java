package com.android.hxzq.hxMoney.item;

import android.view.View;

/**
 * Passes the account index for this row, not its list position, to selectCard.
 */
class DeleteCardListener implements View.OnClickListener {
    final BankCardItem item;
    final int position;

    DeleteCardListener(BankCardItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        item.activity.selectCard((Integer) item.cardIndexes.get(position));

    }

}

/*
 * Click listener bound to a BuyFixedStoreProductActivity whose onClick ignores the click, so any
 * view it is attached to gets no action.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class BuyFixedStoreNoOpClickListener
    implements android.view.View.OnClickListener
{

    final BuyFixedStoreProductActivity activity;

    BuyFixedStoreNoOpClickListener(BuyFixedStoreProductActivity buyfixedstoreproductactivity)
    {
        activity = buyfixedstoreproductactivity;
    }

    public void onClick(View view)
    {
    }
}

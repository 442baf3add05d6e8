/*
 * View holder for one feedback-type row. It caches the row's TextView so getView can rebind it
 * without a lookup.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.widget.TextView;

class FeedBackAddressViewHolder {
    public TextView textView;
    final FeedBackAddressAdapter adapter;

    FeedBackAddressViewHolder(FeedBackAddressAdapter feedBackAddressAdapter) {
        this.adapter = feedBackAddressAdapter;
    }
}

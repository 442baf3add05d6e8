/*
 * Binds one drop-down item by writing it into the row's text_hxmoney_type view. Every item object
 * must be a String, or the cast throws ClassCastException.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.view.ItemBinder;

class FeedBackAddressViewBinder implements ItemBinder {
    final HXFeedBackActivity activity;

    FeedBackAddressViewBinder(HXFeedBackActivity hXFeedBackActivity) {
        this.activity = hXFeedBackActivity;
    }

    @Override
    public void bindItem(View view, Object obj) {
        ((TextView) view.findViewById(R.id.text_hxmoney_type)).setText((String) obj);
    }
}

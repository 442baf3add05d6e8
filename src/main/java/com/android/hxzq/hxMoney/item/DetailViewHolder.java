/*
 * Holds a detail row's TextViews, stored as the view tag so reuse skips findViewById.
 */
package com.android.hxzq.hxMoney.item;

import android.widget.TextView;

class DetailViewHolder {
    TextView titleView;
    TextView valueView;
    TextView labelView;
}

/*
 * Caches a calendar cell's icon and text views, stored in the cell's tag so recycled cells skip
 * the view lookups.
 */
package com.android.hxzq.hxMoney.item;

import android.widget.ImageView;
import android.widget.TextView;

class CalendarViewHolder {
    public ImageView icon;
    public TextView text;
    final CalendarAdapter adapter;

    CalendarViewHolder(CalendarAdapter calendaradapter) {
        this.adapter = calendaradapter;
    }
}

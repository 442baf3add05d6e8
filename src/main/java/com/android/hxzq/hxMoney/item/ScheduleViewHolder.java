/*
 * Caches a plan row's icon, title and amount views in the row's tag so recycled rows skip
 * findViewById.
 */
package com.android.hxzq.hxMoney.item;

import android.widget.ImageView;
import android.widget.TextView;

//基金项目中，计划管理的数据容器
class ScheduleViewHolder {
    public TextView amountText;
    public ImageView iconView;
    public TextView titleText;
    final ScheduleAdapter adapter;

    ScheduleViewHolder(ScheduleAdapter scheduleAdapter) {
        this.adapter = scheduleAdapter;
    }
}

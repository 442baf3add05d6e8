/*
 * Shows a title, a colored value and a colored status label. This is the only item here that
 * reuses convertView: DetailViewHolder, kept in the view's tag, holds the looked-up TextViews.
 * Every text and color is set again on each call.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

public class DetailItem implements ListItem {
    private String title;
    private int titleColor;
    private String value;
    private String label;
    private int labelColor;

    public DetailItem(String title, int titleColor,
                      String value, String label, int labelColor) {
        this.title = title;
        this.titleColor = titleColor;
        this.value = value;
        this.label = label;
        this.labelColor = labelColor;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_detail;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, Context mContext, View convertView, int position) {
        DetailViewHolder holder = null;
        View view = convertView;
        // With no view to reuse, this inflates one and saves its three TextViews in the tag for
        // later calls.
        if (view == null) {
            view = layoutInflater.inflate(getLayoutRes(), null);

            holder = new DetailViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.valueView = (TextView) view.findViewById(R.id.detail);
            holder.labelView = (TextView) view.findViewById(R.id.record_detail_status_label);
            view.setTag(holder);
        } else {
            // A reused view must come from this same layout, because a tag that is not a
            // DetailViewHolder throws ClassCastException here.
            holder = (DetailViewHolder) view.getTag();
        }

        // Every field is set again because a reused view may still show another row's values.
        holder.labelView.setText(label);
        holder.labelView.setTextColor(labelColor);
        holder.titleView.setText(title);
        holder.valueView.setText(value);
        // titleColor colors the value text; the title view keeps its layout color.
        holder.valueView.setTextColor(titleColor);

        return view;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}

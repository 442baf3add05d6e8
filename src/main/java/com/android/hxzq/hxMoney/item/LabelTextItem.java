/*
 * Builds a selectable row that inserts the given label into the format string
 * common_add_card_labeltxt. A new layout is inflated on every call.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

public class LabelTextItem implements ListItem {
    private String label;

    public LabelTextItem(String label) {
        this.label = label;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_label_text;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, Context mContext, View convertView, int position) {
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(getLayoutRes(), null);
        TextView detailTextView = (TextView) layout.findViewById(R.id.item_label);
        // getString(id, args) formats the resource with label as its one argument.
        detailTextView.setText(mContext.getResources().getString(R.string.common_add_card_labeltxt, label));
        return layout;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}

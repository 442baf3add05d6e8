/*
 * Label-and-value row for a ListItem list. getView inflates listitem_text_double anew on each
 * call, ignoring convertView, and sets the two strings given to the constructor. The row reports
 * itself as selectable.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

public class TwoTextItem implements ListItem {
    private String label;
    /**
     * Both strings are shown exactly as given, with no formatting.
     */
    private String value;

    public TwoTextItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.listitem_text_double;
    }

    @Override
    public View getView(LayoutInflater inflater, Context context, View convertView, int position) {
        LinearLayout layout = (LinearLayout) inflater.inflate(getLayoutRes(), null);

        TextView labelTv = (TextView) layout.findViewById(R.id.label_text);
        labelTv.setText(label);

        TextView valueTv = (TextView) layout.findViewById(R.id.value_text);
        valueTv.setText(value);

        return layout;
    }

    @Override
    public boolean isSelectable() {

        return true;
    }
}

/*
 * List row showing a bill's title, amount and date in three text views. getView inflates
 * listitem_bill_simple anew on each call, ignoring convertView, and fills the views with the
 * strings given to the constructor. The row reports itself as not selectable.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

public class BillSimpleItem implements ListItem {
    /**
     * Held as display strings and set on the views unchanged.
     */
    private String amount;
    private String date;
    private String title;

    public BillSimpleItem(String title, String amount, String date) {
        this.title = title;
        this.amount = amount;
        this.date = date;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.listitem_bill_simple;
    }

    @Override
    public View getView(LayoutInflater inflater, Context context,
            View convertView, int position) {
        LinearLayout layout = (LinearLayout) inflater.inflate(getLayoutRes(),
                null);

        TextView titleTv = (TextView) layout.findViewById(R.id.bill_title);
        titleTv.setText(title);

        TextView amountTv = (TextView) layout.findViewById(R.id.bill_amount);
        amountTv.setText(amount);

        TextView dateTv = (TextView) layout.findViewById(R.id.bill_date);
        dateTv.setText(date);

        return layout;
    }

    @Override
    public boolean isSelectable() {
        // Unlike SectionItem and TwoTextItem, this row is marked not selectable.
        return false;
    }
}

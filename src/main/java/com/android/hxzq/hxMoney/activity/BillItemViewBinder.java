/*
 * Fills one filter-list row from a MyBillRecord: the label goes to the text view, the record's
 * count selects the icon, and the check mark is shown only when the record is enabled.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.view.ItemBinder;

class BillItemViewBinder implements ItemBinder {
    final MyBillActivity activity;

    BillItemViewBinder(MyBillActivity mybillactivity) {
        activity = mybillactivity;
    }

    @Override
    public void bindItem(View view, Object obj) {
        TextView tv = (TextView) view
                .findViewById(R.id.watchlist_item_listitem);

        ImageView recIcon = (ImageView) view.findViewById(R.id.icon);
        ImageView recCheckIcon = (ImageView) view.findViewById(R.id.selecticon);

        MyBillRecord rec = (MyBillRecord) obj;

        // A null record leaves the row's text and icons untouched.
        if (rec == null) {
            return;
        }
        tv.setText(rec.label);
        // count is passed as a drawable resource id, not shown as a number.
        recIcon.setImageResource(rec.count);
        if (rec.enabled) {
            recCheckIcon.setVisibility(View.VISIBLE);
        } else {
            recCheckIcon.setVisibility(View.GONE);
        }
    }

}

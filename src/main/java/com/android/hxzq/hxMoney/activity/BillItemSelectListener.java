/*
 * When an entry in the filter list is picked, it hides the list and its layout and points the
 * arrow back down. It then shows the chosen MyBillRecord as the filter title and switches the
 * activity to the tab at the same position.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.view.ItemSelectListener;

class BillItemSelectListener implements ItemSelectListener {
    final MyBillActivity activity;

    BillItemSelectListener(MyBillActivity mybillactivity) {
        activity = mybillactivity;
    }

    @Override
    public void onItemSelected(View view, int position) {
        activity.filterList.hide();
        activity.filterLayout.setVisibility(View.GONE);
        activity.arrowView.setImageResource(R.drawable.cld_down);
        activity.showFilterTitle((MyBillRecord) activity.filterItems.get(position));
        activity.switchTab(position);
    }
}

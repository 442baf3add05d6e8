/*
 * Reacts to a choice in the feedback type drop-down. It records the chosen string, shows it,
 * collapses the list and enables the submit button.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.view.ItemSelectListener;

import java.util.ArrayList;

class FeedBackAddressItemClickListener implements ItemSelectListener {
    final HXFeedBackActivity activity;
    final ArrayList types;

    FeedBackAddressItemClickListener(HXFeedBackActivity hXFeedBackActivity, ArrayList arrayList) {
        this.activity = hXFeedBackActivity;
        this.types = arrayList;
    }

    @Override
    public void onItemSelected(View view, int i) {
        // Position i indexes the types list given at construction, so that list must match the
        // rows shown.
        this.activity.selectedType = (String) this.types.get(i);
        this.activity.showSelectedType();
        this.activity.dropDownType.hide();
        // The arrow icon goes back to the "drop" image, matching the list now being hidden.
        this.activity.ivHelp.setImageResource(R.drawable.img_drop);
        this.activity.btnSubmit.setEnabled(true);
    }
}

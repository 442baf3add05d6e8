/*
 * Keeps the cancel activity's chosen account index in step with the spinner selection.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 下拉框事件监听类
 */
class FixedStoreCancelSpinnerListener implements AdapterView.OnItemSelectedListener {

    final FixedStoreCancelActivity activity;

    FixedStoreCancelSpinnerListener(FixedStoreCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {

        // The spinner row is mapped through accountPositions, so the list needs one entry for
        // every row.
        activity.accountPos = activity.accountPositions.get(position);
    }

    /**
     * An empty selection leaves the last accountPos unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

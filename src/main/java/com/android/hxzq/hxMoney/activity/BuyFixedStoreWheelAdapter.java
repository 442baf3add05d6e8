/*
 * Text adapter for the wheel picker on the fixed-store purchase screen that uses text size 12 and
 * gives each item view a sans-serif typeface.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.android.hxzq.hxMoney.view.wheel.AbstractWheelTextAdapter;

class BuyFixedStoreWheelAdapter extends AbstractWheelTextAdapter {

    final BuyFixedStoreProductActivity activity;
    /**
     * lastIndex holds the index passed to the latest getItemText call, and initialValue keeps the
     * constructor argument.
     */
    int lastIndex, initialValue;

    public BuyFixedStoreWheelAdapter(BuyFixedStoreProductActivity activity, Context context, int minValue, int maxValue, int initialValue) {
        super(context, minValue, maxValue);
        this.activity = activity;
        this.initialValue = initialValue;
        setTextSize(12);
    }

    @Override
    public CharSequence getItemText(int index) {
        lastIndex = index;
        return super.getItemText(index);
    }

    @Override
    protected void configureTextView(TextView view) {
        // Base styling is applied first, so the typeface set next overrides whatever the base
        // class chose.
        super.configureTextView(view);
        view.setTypeface(Typeface.SANS_SERIF);
    }

}

package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.android.hxzq.hxMoney.view.wheel.AbstractWheelTextAdapter;

/**
 * Wheel text adapter
 *
 */
class FixedStoreModifyWheelAdapter extends AbstractWheelTextAdapter {
    final FixedStoreModifyActivity activity;
    
    // Indicating the current index of this item
    int itemIndex;
    
	int initialValue;

    public FixedStoreModifyWheelAdapter(FixedStoreModifyActivity activity,Context context, int minValue, int maxValue, int initialValue) {
        super(context,minValue,maxValue);
        
        this.activity = activity;
        this.initialValue = initialValue;
        // Text size is fixed at 12 for every item the wheel creates.
        setTextSize(12);

    }

    /**
     * Gets the item text and remembers the index
     * @param index	item index
     * @return		item text
     */
    @Override
	public CharSequence getItemText(int index) {
        // Records the index most recently asked for, so it reflects the last call, not the
        // selected item.
        this.itemIndex = index;
		return super.getItemText(index);
    }
  
    /**
     * Sets the item typeface
     */
    @Override
    protected void configureTextView(TextView view) {
    	
        super.configureTextView(view);
        // Applied after the base setup, so it overrides any typeface the base class set.
        view.setTypeface(Typeface.SANS_SERIF);
    }
}

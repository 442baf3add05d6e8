/*
 * Wheel adapter over three parallel lists: display labels, integer ids and float amounts, all read
 * at the same wheel index. The item count comes from the label list alone, so the id and amount
 * lists must be at least as long.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.android.hxzq.hxMoney.view.wheel.WheelTextAdapter;

import java.util.ArrayList;

class BuyFundStepTwoWheelAdapter extends WheelTextAdapter {
	final BuyFundStepTwoActivity activity;
	ArrayList myItems;
	ArrayList ids;
	ArrayList texts;
	
	/**
	 * The three lists are stored by reference, so later changes the caller makes to them show up
	 * in the wheel.
	 */
	public BuyFundStepTwoWheelAdapter(BuyFundStepTwoActivity buyFundStepTwoActivity, Context paramContext, ArrayList myItems, ArrayList ids,ArrayList assets, int currentItem) {
		super(paramContext);
		this.activity = buyFundStepTwoActivity;	
        this.myItems = myItems;
        this.ids = ids;
        this.texts = assets;
	}

	@Override
	public int getItemsCount() {
		return this.myItems.size();
	}

	@Override
	public CharSequence getItemText(int index) {
		return (CharSequence) this.myItems.get(index);
	}

	@Override
	protected void configureTextView(TextView textview) {
		super.configureTextView(textview);
		textview.setTypeface(Typeface.SANS_SERIF);
	}

	@Override
	public float getItemAmount(int index) {
		// Unboxing cast: a null or non-Float element throws here.
		return ((Float) this.texts.get(index)).floatValue();
	}

	@Override
	public int getItemId(int index) {
		return (Integer)ids.get(index);
	}
}

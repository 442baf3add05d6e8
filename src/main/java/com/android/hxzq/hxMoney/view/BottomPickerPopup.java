/*
 * Builds its layout in code: a row of wheels above an OK button, full width and wrapped to content
 * height. The constructor creates three date wheels only for CunQianJiHuaSetTwoActivity in mode 1,
 * and one numeric wheel otherwise. Later methods tell the two cases apart by whether yearWheel is
 * null. Selections reach the hosting activity through instanceof checks and casts: once at
 * construction, on wheel changes through the listener objects, and again when OK is pressed just
 * before dismissing.
 */
package com.android.hxzq.hxMoney.view;

import java.util.Calendar;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.BuyFixedStoreProductActivity;
import com.android.hxzq.hxMoney.activity.FixedStoreModifyActivity;
import com.android.hxzq.hxMoney.activity.more.CunQianJiHuaSetTwoActivity;
import com.android.hxzq.hxMoney.util.ResourceUtils;
import com.android.hxzq.hxMoney.view.wheel.WheelView;

/**
 * 屏幕底部的滚轮选择框。定投页面的模式 1 选每月扣款日（1-28日）；存钱计划的模式 1 选首次存钱日期，
 * 模式 2 选存钱频率（周），模式 3 选存钱总月数。选中的值随滚动交给所在页面。
 */
public class BottomPickerPopup extends PopupWindow {
	private final Activity activity;
	private final int mode;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;
	/**
	 * Captured once at construction; the year offset and the starting month and day are all
	 * relative to this moment.
	 */
	private final Calendar today = Calendar.getInstance();

	public BottomPickerPopup(Activity activity, int mode) {
		super(activity);
		this.activity = activity;
		this.mode = mode;
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);
		LinearLayout wheels = new LinearLayout(activity);
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		if (activity instanceof CunQianJiHuaSetTwoActivity && mode == 1) {
			// The year wheel spans this year and next, with index 0 meaning this year.
			yearWheel = addWheel(wheels, new WheelTextAdapter(this, activity, today.get(Calendar.YEAR),
					today.get(Calendar.YEAR) + 1, 0));
			// Month index 0 is January, matching Calendar.MONTH, so the current month's Calendar
			// value is its index.
			monthWheel = addWheel(wheels, new WheelTextAdapter(this, activity, 1, 12, today.get(Calendar.MONTH)));
			// The day range is sized to the current month; updateWheel resizes it when the year or
			// month changes.
			dayWheel = addWheel(wheels, new WheelTextAdapter(this, activity, 1,
					today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH) - 1));
			monthWheel.setCurrentItem(today.get(Calendar.MONTH));
			dayWheel.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
			yearWheel.addChangingListener(new WheelValueListener(this));
			monthWheel.addChangingListener(new WheelValueListener(this));
			dayWheel.addChangingListener(new WheelStopListener(this));
		} else {
			WheelTextAdapter adapter;
			// Mode 2 offers 1-4 weeks and mode 3 offers 1-36 months; any other mode falls through
			// to a 1-28 day range.
			if (mode == 2) {
				adapter = new WheelTextAdapter(this, activity, 1, 4, 0);
				adapter.setItemTextResource(ResourceUtils.getStringResId(activity, "wheelview_week"));
			} else if (mode == 3) {
				adapter = new WheelTextAdapter(this, activity, 1, 36, 0);
				adapter.setItemTextResource(ResourceUtils.getStringResId(activity, "wheelview_month"));
			} else {
				adapter = new WheelTextAdapter(this, activity, 1, 28, 0);
				adapter.setItemTextResource(R.string.fixed_store_everymont_formart);
			}
			dayWheel = addWheel(wheels, adapter);
			dayWheel.addChangingListener(new WheelSelectionListener(this));
		}
		// The wheel row is 200 dp tall, converted to pixels by screen density, so it is 300 px at
		// density 1.5.
		root.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (200 * activity.getResources().getDisplayMetrics().density)));
		Button ok = new Button(activity);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onWheelChanged();
				dismiss();
			}
		});
		root.addView(ok);
		setContentView(root);
		setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		// Pushes the initial selection to the activity right away, so the page has a value even if
		// the user never scrolls.
		onWheelChanged();
	}

	private WheelView addWheel(LinearLayout parent, WheelTextAdapter adapter) {
		WheelView wheel = new WheelView(activity);
		wheel.setViewAdapter(adapter);
		parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
		return wheel;
	}

	/** 单滚轮：把选中的值交给页面。 */
	void onWheelMoved(WheelView wheel) {
		// Wheel indexes are zero-based, so index 0 means value 1 in every single-wheel mode.
		int value = wheel.getCurrentItem() + 1;
		if (activity instanceof BuyFixedStoreProductActivity) {
			((BuyFixedStoreProductActivity) activity).setSelectedDay(String.valueOf(value));
		} else if (activity instanceof FixedStoreModifyActivity) {
			((FixedStoreModifyActivity) activity).setDeductDay(String.valueOf(value));
		} else if (activity instanceof CunQianJiHuaSetTwoActivity) {
			// For this activity, modes other than 2 and 3 report nothing here.
			if (mode == 2) {
				((CunQianJiHuaSetTwoActivity) activity).setSaveFrequency(value);
			} else if (mode == 3) {
				((CunQianJiHuaSetTwoActivity) activity).setTotalMonth(value);
			}
		}
	}

	/** 把当前选择交给页面。 */
	void onWheelChanged() {
		if (yearWheel == null) {
			onWheelMoved(dayWheel);
			return;
		}
		// Year index 1 means next year. Month index 0 and day index 4 format as .01.05 after the
		// year, and day 5 is also passed on its own.
		int year = today.get(Calendar.YEAR) + yearWheel.getCurrentItem();
		int month = monthWheel.getCurrentItem() + 1;
		int day = dayWheel.getCurrentItem() + 1;
		String date = String.format("%04d.%02d.%02d", year, month, day);
		((CunQianJiHuaSetTwoActivity) activity).setFirstSaveDate(date, day);
	}

	/** 年或月改变后，日的范围随该月天数改变。 */
	void updateWheel(WheelView wheel) {
		Calendar month = Calendar.getInstance();
		// The day is set to 1 before reading the month length, so a current day of 31 cannot spill
		// a short month into the next one.
		month.set(today.get(Calendar.YEAR) + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
		int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Keeps the chosen day unless the new month is shorter: day index 30 in a 28-day month
		// becomes index 27.
		int current = Math.min(dayWheel.getCurrentItem(), days - 1);
		dayWheel.setViewAdapter(new WheelTextAdapter(this, activity, 1, days, current));
		dayWheel.setCurrentItem(current);
		// Reports the adjusted date, so the page never holds a day the month does not have.
		onWheelChanged();
	}
}

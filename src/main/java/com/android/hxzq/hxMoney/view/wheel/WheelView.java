/*
 * A vertical wheel that lays out five equal-weight slots, rebuilt from the adapter whenever the
 * adapter or the current item changes. The middle slot is opaque and the others are faded. A drag
 * is converted into whole-item steps and passed to setCurrentItem. setCurrentItem wraps the index
 * when the wheel is cyclic, ignores out-of-range indexes otherwise, and notifies the changing
 * listeners with the old and new index.
 */
package com.android.hxzq.hxMoney.view.wheel;

import java.util.ArrayList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 竖直滚轮：显示当前项和上下各两项，上下拖动换项，当前项改变时通知监听者。
 */
public class WheelView extends LinearLayout {
	private static final int VISIBLE_ITEMS = 5;

	private AbstractWheelTextAdapter adapter;
	private int currentItem = 0;
	private boolean cyclic = false;
	private final ArrayList<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private float touchStartY;

	public WheelView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		// If the current item lies past the end of the new adapter, it is clamped to the last
		// item, or to 0 when the adapter is empty. Listeners are not notified of this change.
		if (currentItem >= adapter.getItemsCount()) {
			currentItem = Math.max(0, adapter.getItemsCount() - 1);
		}
		rebuild();
	}

	public AbstractWheelTextAdapter getViewAdapter() {
		return adapter;
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	public void setCurrentItem(int index, boolean animated) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// Example: with count 12, index -1 gives ((-1 % 12) + 12) % 12 = 11, and index 13
			// gives 1.
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			rebuild();
			// Iterates over a copy so that a listener may add or remove listeners during its
			// callback.
			for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				listener.onChanged(this, old, currentItem);
			}
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	private void rebuild() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		// Tells the adapter the selection before building views, so WheelTextAdapter can color the
		// selected item.
		adapter.currentItem = currentItem;
		int count = adapter.getItemsCount();
		for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
			int index = currentItem + offset;
			if (cyclic && count > 0) {
				index = ((index % count) + count) % count;
			}
			View item;
			// In a non-cyclic wheel, slots past either end become empty placeholder views, which
			// keeps the five-slot layout and the current item in the middle.
			if (index >= 0 && index < count) {
				item = adapter.createItemView(index);
				item.setAlpha(offset == 0 ? 1f : 0.4f);
			} else {
				item = new View(getContext());
			}
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Math.max(1, ...) avoids a division by zero before layout. Example: a height of 500
			// gives 100 px items, so a 250 px upward drag is 2 steps. touchStartY then moves by
			// 200, and the leftover 50 px carries over into the next move.
			int itemHeight = Math.max(1, getHeight() / VISIBLE_ITEMS);
			int steps = (int) ((touchStartY - event.getY()) / itemHeight);
			if (steps != 0) {
				touchStartY -= steps * itemHeight;
				setCurrentItem(currentItem + steps);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}

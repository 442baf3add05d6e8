/*
 * Map overlay holding a growing list of marker items, each drawn with the given drawable anchored
 * at its bottom centre on the item's point.
 */
package com.umeng.socialize.view.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

public class ItemOverlay extends ItemizedOverlay {

	private List items = new ArrayList();

	public ItemOverlay(Drawable drawable, Context context) {
		super(boundCenterBottom(drawable));
	}

	public int size() {
		return this.items.size();
	}

	protected OverlayItem createItem(int i) {
		return (OverlayItem) this.items.get(i);
	}

	public void addItem(OverlayItem overlayitem) {
		this.items.add(overlayitem);
		// populate makes the base class re-read size and createItem, so each newly added item is
		// shown.
		populate();
	}

	protected boolean onTap(int i) {
		// Returning true marks every tap on an item as handled.
		return true;
	}

}

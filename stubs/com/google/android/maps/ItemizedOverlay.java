package com.google.android.maps;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Maps v1's overlay of items on a map view (the Maps add-on isn't served; the
 * umeng location fragment extends it): it keeps the marker and counts the items populate() finds.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> {
	private final Drawable marker;
	private int populated;

	public ItemizedOverlay(Drawable defaultMarker) {
		marker = defaultMarker;
	}

	/** The marker with its bounds set so that its bottom centre is the item's point. */
	protected static Drawable boundCenterBottom(Drawable drawable) {
		drawable.setBounds(-drawable.getIntrinsicWidth() / 2, -drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth() / 2, 0);
		return drawable;
	}

	protected final void populate() {
		// Maps v1 caches created items; this stub drops them.
		populated = size();
		for (int i = 0; i < populated; i++) {
			createItem(i);
		}
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	protected boolean onTap(int index) {
		return false;
	}
}

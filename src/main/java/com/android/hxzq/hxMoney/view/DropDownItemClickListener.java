/*
 * Holds one row's position for its HXDropDownList; a click forwards the clicked view and that
 * fixed position to the owner's itemSelectedListener, or does nothing when none is set.
 */
package com.android.hxzq.hxMoney.view;

import android.view.View;

/**
 * 下拉列表项点击监听
 */
class DropDownItemClickListener implements View.OnClickListener {

	final HXDropDownList owner;
	final int position;

	DropDownItemClickListener(HXDropDownList owner, int position) {
		this.owner=owner;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		if (this.owner.itemSelectedListener != null) {
			owner.itemSelectedListener.onItemSelected(v, position);
		}
	}
}

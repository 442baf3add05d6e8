/*
 * Keeps rows in its own list and tells the attached view to refresh after every replace or append.
 */
package com.android.hxzq.hxMoney.item;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter over ListItem rows; each item builds its own view, so one list can mix row types.
 */
public class BankCardAdapter extends BaseAdapter {
	private final Context context;
	private final LayoutInflater inflater;
	private final ArrayList items = new ArrayList();

	public BankCardAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Clears first and then reuses addItems, so a null list empties the adapter and still sends
	 * the change notice.
	 */
	public void setItems(List newItems) {
		items.clear();
		addItems(newItems);
	}

	public void addItems(List newItems) {
		if (newItems != null) {
			items.addAll(newItems);
		}
		// Notifies even when nothing was added, so the view redraws after setItems(null) empties
		// the list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so a row's id changes when rows are inserted before it.
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// Casts each stored element to ListItem, so anything else put in the list fails here or in
		// getView with ClassCastException.
		return ((ListItem) items.get(position)).isSelectable();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return ((ListItem) items.get(position)).getView(inflater, context, convertView, position);
	}
}

/*
 * Grid adapter with a fixed twelve cells, each showing an icon, a label and a label colour taken
 * from three parallel lists at the cell's position. Cells are recycled through a
 * CalendarViewHolder kept in the view's tag, so findViewById runs only when a new cell is
 * inflated.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

import java.util.ArrayList;

public class CalendarAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Parallel lists indexed by position: labels hold CharSequences, the other two hold Integer
	 * resource ids, and each needs at least ITEM_COUNT entries or getView fails.
	 */
	private ArrayList labels, iconResIds, colorResIds;
	private LayoutInflater inflater;

	public static final int ITEM_COUNT = 12;

	public CalendarAdapter(Context context, ArrayList labels,
			ArrayList iconResIds, ArrayList colorResIds) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		this.labels = labels;
		this.iconResIds = iconResIds;
		this.colorResIds = colorResIds;
	}

	@Override
	public int getCount() {
		// The count is fixed and does not follow the lists' sizes.
		return ITEM_COUNT;
	}

	@Override
	public Object getItem(int position) {
		// The position itself serves as the item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CalendarViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_grid_calendar, null);

			holder = new CalendarViewHolder(this);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.imageCalendarItem);
			holder.text = (TextView) convertView
					.findViewById(R.id.textCalendarItem);

			convertView.setTag(holder);
		} else {
			holder = (CalendarViewHolder) convertView.getTag();
		}

		holder.icon.setImageResource((Integer) iconResIds.get(position));

		holder.text.setText((CharSequence) labels.get(position));

		// colorResIds holds colour resource ids, resolved to colour values here.
		holder.text.setTextColor(context.getResources().getColor(
				(Integer) colorResIds.get(position)));

		return convertView;
	}
}

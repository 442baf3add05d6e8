/*
 * Adapter for a plan-management list in which each row shows a title and an amount formatted
 * through a string resource. Each row also gets an icon and text colour chosen by its state. Rows
 * are recycled through a ScheduleViewHolder stored in the view tag. While clicks are enabled, each
 * bound row gets a ScheduleItemClickListener carrying its state and position; after
 * setClickEnabled(false), listeners are removed as rows are next bound.
 */
package com.android.hxzq.hxMoney.item;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

//计划管理细节
public class ScheduleAdapter
extends BaseAdapter {
    /**
     * Read in getView, so a change applies only to rows bound after it.
     */
    private boolean clickable;
    /**
     * Package-visible so ScheduleItemClickListener can reach the hosting activity.
     */
    Activity activity;
    private ArrayList amounts = null;
    private Context context = null;
    private ArrayList dates = null;
    /**
     * Taken from titles.size() in the constructor; later changes to the lists are not reflected
     * unless this field is reset.
     */
    public int itemCount = 0;
    /**
     * Each entry must be a Short; 0 and 1 pick their own icons, and any other value picks a third
     * icon and a second text colour.
     */
    private ArrayList states = null;
    private ArrayList titles = null;

    /**
     * The four lists are parallel by position; titles must be non-null and the others need at
     * least as many entries.
     */
    public ScheduleAdapter(Context context, Activity activity, ArrayList titles, ArrayList amounts, ArrayList dates, ArrayList states) {
        this.activity = null;
        this.clickable = true;
        this.context = context;
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.titles = titles;
        this.amounts = amounts;
        this.dates = dates;
        this.states = states;
        this.itemCount = titles.size();
    }

    public void setClickEnabled(boolean enabled) {
        this.clickable = enabled;
    }

    @Override
    public int getCount() {
        return this.itemCount;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ScheduleViewHolder scheduleViewHolder = null;
        if (view == null) {
            view = this.inflater.inflate(2130903072, null);
            scheduleViewHolder = new ScheduleViewHolder(this);
            scheduleViewHolder.iconView = (ImageView)view.findViewById(2131493152);
            scheduleViewHolder.titleText = (TextView)view.findViewById(2131493170);
            scheduleViewHolder.amountText = (TextView)view.findViewById(2131493171);
            view.setTag((Object)scheduleViewHolder);
        } else {
            scheduleViewHolder = (ScheduleViewHolder)view.getTag();
        }
        scheduleViewHolder.titleText.setText((CharSequence)this.titles.get(position));
        // The row's amount is passed as the single format argument of the string resource.
        scheduleViewHolder.amountText.setText((CharSequence)this.context.getResources().getString(2131231544, new Object[]{this.amounts.get(position)}));
        short state = ((Short)this.states.get(position)).shortValue();
        // States 0 and 1 share a text colour and differ only in icon.
        if (state == 0) {
            scheduleViewHolder.iconView.setImageResource(2130837675);
            scheduleViewHolder.titleText.setTextColor(this.context.getResources().getColor(2131165201));
            scheduleViewHolder.amountText.setTextColor(this.context.getResources().getColor(2131165201));
        } else if (1 == state) {
            scheduleViewHolder.iconView.setImageResource(2130837674);
            scheduleViewHolder.titleText.setTextColor(this.context.getResources().getColor(2131165201));
            scheduleViewHolder.amountText.setTextColor(this.context.getResources().getColor(2131165201));
        } else {
            scheduleViewHolder.iconView.setImageResource(2130837670);
            scheduleViewHolder.titleText.setTextColor(this.context.getResources().getColor(2131165295));
            scheduleViewHolder.amountText.setTextColor(this.context.getResources().getColor(2131165295));
        }
        // A recycled view has its previous listener cleared when clicks are disabled.
        if (this.clickable) {
            // A new listener is made on each bind so its state and position match the row the
            // recycled view now shows.
            view.setOnClickListener((View.OnClickListener)new ScheduleItemClickListener(this, state, position));
        } else {
            view.setOnClickListener(null);
        }
        return view;
    }

    private LayoutInflater inflater = null;

}

/*
 * Feeds a list of strings to a ListView-style widget and shows each one in the
 * layout_hxmoney_type_item row. Rows are recycled through a view holder kept in each row's tag.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

import java.util.List;

class FeedBackAddressAdapter extends BaseAdapter {
    /**
     * Holds the holder for the row being bound most recently; it is overwritten on every getView
     * call.
     */
    private FeedBackAddressViewHolder holder;
    private List items;
    private Context context;
    final HXFeedBackActivity activity;

    public FeedBackAddressAdapter(HXFeedBackActivity hXFeedBackActivity, Context context, List list) {
        this.activity = hXFeedBackActivity;
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // A row's id is simply its position, so ids change if the list is reordered.
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated only when no recycled view is passed in. The holder is stored as
        // the tag so later calls can skip the findViewById lookup.
        if (view == null) {
            this.holder = new FeedBackAddressViewHolder(this);
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_hxmoney_type_item, (ViewGroup) null);
            this.holder.textView = (TextView) view.findViewById(R.id.text_hxmoney_type);
            view.setTag(this.holder);
        } else {
            this.holder = (FeedBackAddressViewHolder) view.getTag();
        }
        // Each item is cast to CharSequence, so the list must hold text values.
        this.holder.textView.setText((CharSequence) this.items.get(i));
        return view;
    }
}

/*
 * Builds a selectable row that shows one text string in the content view of a newly inflated
 * layout.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

public class SingleTextItem implements ListItem{
    private String text;

    public SingleTextItem(String text) {
        this.text = text;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_single_text;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, Context mContext, View convertView, int position) {
        // convertView is ignored, so every call inflates a new layout.
        FrameLayout layout = (FrameLayout) layoutInflater.inflate(getLayoutRes(), null);
        TextView contentContainer = (TextView) layout.findViewById(R.id.content);
        contentContainer.setText(text);
        return layout;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}

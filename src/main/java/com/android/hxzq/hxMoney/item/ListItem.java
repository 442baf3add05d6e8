/*
 * Row contract for mixed lists: each item names its layout resource, builds its own view and says
 * whether it can be selected.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public interface ListItem {
    public int getLayoutRes();

    public View getView(LayoutInflater inflater, Context context, View convertView, int position);

    public boolean isSelectable();
}

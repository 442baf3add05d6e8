/*
 * Header row for a ListItem list, showing one title string in listitem_section.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

public class SectionItem implements ListItem {
    private String title;

    public SectionItem(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.listitem_section;
    }

    @Override
    public View getView(LayoutInflater inflater, Context context,
            View convertView, int position) {
        // A new layout is inflated on every call; convertView is not reused.
        LinearLayout layout = (LinearLayout) inflater.inflate(getLayoutRes(),
                null);

        TextView text = (TextView) layout.findViewById(R.id.sectiontext);
        text.setText(title);

        return layout;
    }

    @Override
    public boolean isSelectable() {
        // Returns true, unlike BillSimpleItem.
        return true;
    }
}

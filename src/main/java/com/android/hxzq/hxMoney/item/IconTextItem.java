/*
 * Builds a selectable row with a title, an icon and a badge whose visibility is set from stored
 * state. Each getView inflates a new layout. setBadgeVisibility changes only the stored value, so
 * the badge changes on the next getView.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

public class IconTextItem implements ListItem {
    private String text;
    private int badgeVisibility;
    private int iconRes;

    public IconTextItem(String text, int badgeVisibility, int iconRes) {
        this.text = text;
        this.badgeVisibility = badgeVisibility;
        this.iconRes = iconRes;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_icon_text;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, Context mContext, View convertView, int position) {
        FrameLayout layout = (FrameLayout) layoutInflater.inflate(getLayoutRes(),
                null);
        TextView titleText = (TextView) layout.findViewById(R.id.text_title);
        titleText.setText(text);
        ImageView badge = (ImageView) layout.findViewById(R.id.badge);
        // The int goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
        badge.setVisibility(badgeVisibility);
        ImageView iconView = (ImageView) layout.findViewById(R.id.icon_view);
        // iconRes must be a valid drawable id, or setImageResource cannot load it.
        iconView.setImageResource(iconRes);
        return layout;
    }

    public void setBadgeVisibility(int badgeVisibility) {
        this.badgeVisibility = badgeVisibility;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}

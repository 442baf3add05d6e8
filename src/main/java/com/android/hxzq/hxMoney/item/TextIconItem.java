/*
 * Builds a non-selectable row with a title, an icon and detail text. The highlighted flag picks
 * both the icon and the detail color. Each call inflates a new layout.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;

public class TextIconItem implements ListItem{
    private String title;
    private boolean highlighted;
    private String detail;

    public TextIconItem(String title, boolean highlighted, String detail) {
        this.title = title;
        this.highlighted = highlighted;
        this.detail = detail;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_text_icon;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, Context mContext, View convertView, int position) {
        FrameLayout layout = (FrameLayout) layoutInflater.inflate(
                getLayoutRes(), null);
        TextView titleView = (TextView) layout
                .findViewById(R.id.title);
        titleView.setText(title);
        ImageView imageView = (ImageView) layout.findViewById(R.id.expand_icon);
        TextView detailView = (TextView) layout.findViewById(R.id.detail);
        // Highlighted rows get icon_turnleft and a blue detail color, RGB 56,160,241. Other rows
        // get icon_cash and a green one, RGB 173,223,66.
        if (highlighted) {
            imageView.setImageResource(R.drawable.icon_turnleft);
            detailView.setTextColor(Color.rgb(56, 160, 241));
        } else {
            imageView.setImageResource(R.drawable.icon_cash);
            detailView.setTextColor(Color.rgb(173, 223, 66));
        }
        // Only the detail color depends on highlighted; the title keeps its layout color.
        detailView.setText(detail);

        return layout;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}

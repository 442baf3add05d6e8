/*
 * Draws one labelled horizontal bar from a YesterdayIncomeItem. The item's rank field becomes the
 * bar color, and its count field becomes right padding that shortens the bar and aligns the value
 * text with it. Each call inflates a new layout and adds a new bar view, and the row is not
 * selectable.
 */
package com.android.hxzq.hxMoney.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.activity.YesterdayIncomeItem;
import com.android.hxzq.hxMoney.util.CommonUtils;

public class ColorBarItem implements ListItem {
    private YesterdayIncomeItem colorBarInfo = null;

    public ColorBarItem(YesterdayIncomeItem colorBarInfo) {
        this.colorBarInfo = colorBarInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_color_bar;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, Context mContext, View convertView, int position) {
        FrameLayout layout = (FrameLayout) layoutInflater.inflate(getLayoutRes(), null);
        LinearLayout barContainer = (LinearLayout) layout.findViewById(R.id.color_bar_container);
        // The bar is built in code rather than taken from the layout: full width, 30dp tall,
        // converted to pixels by CommonUtils.dpToPx.
        ImageView barView = new ImageView(mContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.dpToPx(mContext, 30.0F));
        barView.setLayoutParams(lp);
        // setBackgroundColor treats the int as an ARGB color.
        barView.setBackgroundColor(colorBarInfo.rank);
        barContainer.addView(barView);
        // Padding is in pixels. A larger count leaves more empty space at the right, so the bar is
        // shorter.
        barContainer.setPadding(0, 0, colorBarInfo.count, 0);
        TextView textLabel = (TextView) layout.findViewById(R.id.text_label);
        textLabel.setText(colorBarInfo.label);
        TextView textValue = (TextView) layout.findViewById(R.id.text_value);
        textValue.setText(String.valueOf(colorBarInfo.amount));
        // Uses the same right padding so the value ends where the bar ends.
        textValue.setPadding(0, 0, colorBarInfo.count, 0);

        return layout;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }
}

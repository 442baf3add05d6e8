/*
 * ViewPager that ignores every scrollTo call while scrolling is turned off with setScrollEnabled.
 * It starts enabled.
 */
package com.android.hxzq.hxMoney.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class HXViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public HXViewPager(Context ctx) {
        super(ctx);
    }

    public HXViewPager(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (scrollEnabled)
            super.scrollTo(x, y);
    }
}

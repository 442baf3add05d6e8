/*
 * Keeps the banner indicator dots in step with the pager. On each page selection it stores the raw
 * position on the activity, reduces it to an index into bannerViews, and gives that dot the active
 * drawable and every other dot the inactive one. The scroll callbacks do nothing.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.widget.ImageView;

import com.android.hxzq.hxMoney.R;

class BannerPageChangeListener2 implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MoreActivity activity;

    BannerPageChangeListener2(MoreActivity moreactivity) {
        activity = moreactivity;
    }

    @Override
    public void onPageSelected(int position) {
        // The raw position is stored unreduced, because the adapter reports Integer.MAX_VALUE
        // pages and positions can be far beyond the banner count.
        activity.currentPage = position;
        int dotCount = activity.bannerViews.size();
        int currentPage;
        // With zero or one banner the dots are left as they are.
        if (dotCount > 1) {
            // Example: position 7 with 3 banners selects dot 1. The negative check only matters if
            // a negative position arrives.
            currentPage = activity.currentPage % dotCount;
            if (currentPage < 0) {
                currentPage = currentPage + dotCount;
            }

            for (int i = 0; i < dotCount; i++) {
                if (i == currentPage) {
                    ((ImageView) activity.dotViews.get(i)).setVisibility(View.VISIBLE);
                    ((ImageView) activity.dotViews.get(i)).
                            setImageDrawable(activity.resources
                                    .getDrawable(R.drawable.indicator_active));
                } else {
                    ((ImageView) activity.dotViews.get(i)).setVisibility(View.VISIBLE);
                    ((ImageView) activity.dotViews.get(i)).
                            setImageDrawable(activity.resources
                                    .getDrawable(R.drawable.indicator_inactive));
                }
            }
        }

    }

    @Override
    public void onPageScrolled(int whichPage, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case 0:
                break;
            case 1:
                break;
        }
    }
}

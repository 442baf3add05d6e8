/*
 * Keeps the guide's page indicator dots in step with the ViewPager.
 */
package com.android.hxzq.hxMoney.activity;

import android.support.v4.view.ViewPager;

import com.android.hxzq.hxMoney.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Every dot is repainted on each selection: the selected index gets guide_navigation_cur
        // and all others get guide_navigation_nor. The loop runs to pageViews' size, so dotViews
        // needs at least that many entries. For example, selecting page 2 of four highlights only
        // dot 2.
        int size = activity.pageViews.size();
        for (int i = 0; i < size; i++) {
            if (i == arg0) {
                activity.dotViews.get(i).setImageDrawable(
                        activity.resources.getDrawable(R.drawable.guide_navigation_cur));
            } else {
                activity.dotViews.get(i).setImageDrawable(
                        activity.resources.getDrawable(R.drawable.guide_navigation_nor));
            }
        }
    }
}

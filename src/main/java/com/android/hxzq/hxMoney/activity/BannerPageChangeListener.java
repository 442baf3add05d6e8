/*
 * Keeps the dialog's indicator dots in step with the banner pager. On each page selection the dot
 * for the selected view is highlighted and every other dot is reset.
 */
package com.android.hxzq.hxMoney.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.android.hxzq.hxMoney.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final PurchaseDialog dialog;

    BannerPageChangeListener(PurchaseDialog purchasedialog) {
        dialog = purchasedialog;
    }

    @Override
    public void onPageSelected(int page) {
        int count = dialog.pageViews.size();
        if (count > 1) {
            // The adapter reports far more pages than there are views, so the page number is
            // folded onto the views by modulo; with three views, page 99 maps to dot 0. With fewer
            // than two views nothing is updated.
            int position = page % count;
            if (position < 0) {
                position += count;
            }
            for (int i = 0; i < count; i++) {
                if (i == position) {
                    ((ImageView) dialog.indicatorViews.get(i)).setImageDrawable(dialog.context.getResources().getDrawable(
                            R.drawable.tuijian_dian1));
                }
                else {
                    ((ImageView) dialog.indicatorViews.get(i)).setImageDrawable(dialog.context.getResources().getDrawable(
                            R.drawable.tuijian_dian));
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}

/*
 * Feeds the banner ViewPager from the activity's bannerViews. It reports a near-endless page count
 * and maps each page index back onto the finite list with a modulo, so swiping keeps cycling
 * through the banners. Each created page gets a click listener for its reduced index and the
 * matching downloaded drawable as its background. Views are reused, not recreated.
 */
package com.android.hxzq.hxMoney.activity;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.android.hxzq.hxMoney.R;

class BannerPagerAdapter2 extends android.support.v4.view.PagerAdapter {
    final MoreActivity activity;

    BannerPagerAdapter2(MoreActivity adActivity) {
        activity = adActivity;
    }

    private void bindItemClick(View view, int index) {
        view.setOnClickListener(new BannerItemClickListener(this, index));
    }

    @Override
    public int getItemPosition(Object obj) {
        return super.getItemPosition(obj);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no pager state is saved across restores.
        return null;
    }

    @Override
    public Object instantiateItem(View container, int index) {
        // Example: page 10 with 4 banners gives view 2. bannerViews must not be empty, or this
        // modulo divides by zero.
        int viewIndex = index % activity.bannerViews.size();
        if (viewIndex < 0) {
            viewIndex = viewIndex + activity.bannerViews.size();
        }
        LinearLayout productItem = (LinearLayout) ((View) activity.bannerViews
                .get(viewIndex))
                .findViewById(R.id.more_banner_content);
        bindItemClick(productItem, viewIndex);
        try {
            // If bitmaps has no drawable at this index, the exception is printed and the page
            // keeps its current background.
            productItem.setBackgroundDrawable((Drawable) activity.bitmaps
                    .get(viewIndex));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        View viewPagerItem = (View) activity.bannerViews.get(viewIndex);
        ViewParent vp1 = viewPagerItem.getParent();// 说明这个视图已经在某一个容器中，不解除是无法放入到新的容器中的，会抛异常
        if (vp1 != null) {
            ViewGroup vpnew1 = (ViewGroup) vp1;// 从旧的容器中解除
            vpnew1.removeView(viewPagerItem);
        }

        try {
            ((ViewPager) container).addView(viewPagerItem, 0);
        } catch (Exception e) {
        }
        // The view itself is the page key, and isViewFromObject compares it by identity.
        return viewPagerItem;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the pager scroll very far in either direction without reaching an
        // end.
        return Integer.MAX_VALUE;
    }

    @Override
    public void finishUpdate(View container) {
    }

}

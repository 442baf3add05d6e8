/*
 * Feeds the first-run guide pages in activity.pageViews to a ViewPager through the View-based
 * PagerAdapter callbacks. When pages 0 to 2 are instantiated, each gets its own background image.
 * Page 3 gets the enter button, which is stored in activity.enterButton and wired to
 * activity.clickListener. Each page view is returned as its own key.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.hxzq.hxMoney.R;

/**
 * 页面轮播的适配器
 */
class GuidePagerAdapter extends PagerAdapter {

    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    /**
     * 给进入按钮添加事件监听
     * 
     * @param pageIndex
     *            指定需要添加事件监听的区域
     */
    private void bindPageButton(int pageIndex) {
        // Storing the button in the activity field lets the activity reach it after the page is
        // built; the field is reassigned each time page 3 is instantiated.
        activity.enterButton = (ImageButton) activity.pageViews.get(pageIndex)
                .findViewById(R.id.guide_button);
        activity.enterButton.setOnClickListener(activity.clickListener);
    }

    /**
     * 添加所选区域 在view中添加该区域指定位置的 pageview
     */
    @Override
    public Object instantiateItem(View arg0, int arg1) {
        // Positions past 3 are added without any decoration.
        switch (arg1) {
        case 0:
            LinearLayout firstLayout = (LinearLayout) activity.pageViews.get(arg1)
                    .findViewById(R.id.guide_content);
            firstLayout.setBackgroundResource(R.drawable.guide_image1);
            break;
        case 1:
            LinearLayout secondLayout = (LinearLayout) activity.pageViews.get(arg1)
                    .findViewById(R.id.guide_content);
            secondLayout.setBackgroundResource(R.drawable.guide_image2);
            break;
        case 2:
            LinearLayout thirdLayout = (LinearLayout) activity.pageViews.get(arg1)
                    .findViewById(R.id.guide_content);
            thirdLayout.setBackgroundResource(R.drawable.guide_image3);
            break;
        case 3:
            bindPageButton(arg1);
            break;
        }
        ((ViewPager) arg0).addView(activity.pageViews.get(arg1));
        return activity.pageViews.get(arg1);
    }

    // 移除一个页卡
    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(activity.pageViews.get(arg1));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    @Override
    public int getItemPosition(Object arg0) {
        // Delegating keeps the default POSITION_UNCHANGED, so notifyDataSetChanged does not
        // rebuild pages that already exist.
        return super.getItemPosition(arg0);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no adapter state, and restoreState ignores whatever it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public void startUpdate(View arg0) {
    }
}

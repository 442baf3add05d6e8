/*
 * Supplies the introduction pages held in activity.pages to a ViewPager. Each time a page is
 * instantiated it is decorated by position: pages 0 to 2 each get their own background drawable
 * and start the same image animation, and page 3 gets its enter button wired to the activity's
 * clickListener. The page view is then added to the container and returned as its own key.
 * isViewFromObject compares that key by identity, and destroyItem removes it again.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.hxzq.hxMoney.R;
import com.android.hxzq.hxMoney.view.ViewPagerAdapterBase;

/**
 * 页面轮播的适配器
 */
class FixedStoreIntroducePagerAdapter extends ViewPagerAdapterBase {

    final FixedStoreIntroduceActivity activity;

    FixedStoreIntroducePagerAdapter(FixedStoreIntroduceActivity activity) {
        this.activity = activity;
    }

    /**
     * 给进入按钮添加事件监听
     * 
     * @param pageIndex
     *            指定需要添加事件监听的区域
     */
    private void bindPageButton(int pageIndex) {
        // The page at pageIndex must contain a Button with id guide_button, or findViewById
        // returns null and setting the listener fails.
        Button enterButton = (Button) activity.pages.get(pageIndex)
                .findViewById(R.id.guide_button);
        enterButton.setOnClickListener(activity.clickListener);
    }

    /**
     * 在view中添加该区域指定位置的pageView
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions past 3 are added without decoration. The same page view objects are reused, so
        // backgrounds, animations and listeners are simply applied again on each instantiation.
        switch (position) {
        case 0:
            LinearLayout firstLayout = (LinearLayout) activity.pages.get(
                    position).findViewById(R.id.guide_content);
            firstLayout.setBackgroundResource(R.drawable.guide_fixedstore1);
            ImageView firstImageView = (ImageView) activity.pages
                    .get(position).findViewById(R.id.guide_static_pic);
            // The animation is loaded fresh on each call, so it plays again whenever the pager
            // recreates the page.
            Animation firstAnim = AnimationUtils.loadAnimation(activity.context,
                    R.anim.guide_image_transfer1);
            firstImageView.startAnimation(firstAnim);
            break;
        case 1:
            LinearLayout secondLayout = (LinearLayout) activity.pages.get(
                    position).findViewById(R.id.guide_content);
            secondLayout.setBackgroundResource(R.drawable.guide_fixedstore2);
            ImageView secondImageView = (ImageView) activity.pages.get(position)
                    .findViewById(R.id.guide_static_pic);
            Animation secondAnim = AnimationUtils.loadAnimation(
                    activity.context, R.anim.guide_image_transfer1);
            secondImageView.startAnimation(secondAnim);
            break;
        case 2:
            LinearLayout thirdLayout = (LinearLayout) activity.pages.get(
                    position).findViewById(R.id.guide_content);
            thirdLayout.setBackgroundResource(R.drawable.guide_fixedstore3);
            ImageView thirdImageView = (ImageView) activity.pages.get(position)
                    .findViewById(R.id.guide_static_pic);
            Animation thirdAnim = AnimationUtils.loadAnimation(activity.context,
                    R.anim.guide_image_transfer1);
            thirdImageView.startAnimation(thirdAnim);
            break;
        case 3:
            bindPageButton(position);
            break;
        }

        // The view must have no parent when it is added; destroyItem removing it is what lets the
        // same view be added again later.
        container.addView(activity.pages.get(position));
        return activity.pages.get(position);
    }

    // 移除一个页卡
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {

        // The count follows the list size; with four pages every decorated case from 0 to 3 is
        // reached.
        return activity.pages.size();
    }
}

/*
 * Feeds the dialog's banner pager from its short list of page views. A fixed large count lets the
 * user swipe a long way in either direction, while each requested position is reduced to a view
 * index and that same view is reused. Each view gets its own background and is moved into the
 * pager.
 */
package com.android.hxzq.hxMoney.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.android.hxzq.hxMoney.R;

class BannerPagerAdapter extends PagerAdapter {
    final PurchaseDialog dialog;

    BannerPagerAdapter(PurchaseDialog purchasedialog) {
        dialog = purchasedialog;
    }

    @Override
    public int getItemPosition(Object obj) {
        return super.getItemPosition(obj);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Object instantiateItem(View v, int position) {
        // Position 100 with three views gives index 1; the sign check brings a negative remainder
        // back into range.
        int i = position % dialog.pageViews.size();
        if (i < 0) {
            i += dialog.pageViews.size();
        }
        LinearLayout ll = (LinearLayout) ((View) dialog.pageViews.get(i)).findViewById(R.id.ll_close);
        switch (i) {
            case 0:
                ll.setBackgroundResource(R.drawable.dialog_0);
                break;
            case 1:
                ll.setBackgroundResource(R.drawable.dialog_1);
                break;
            case 2:
                ll.setBackgroundResource(R.drawable.dialog_2);
                break;
        }
        View imageView = (View) dialog.pageViews.get(i);
        try {
            // A reused view may still have a parent, and adding a view that already has one
            // throws, so it is detached first.
            ViewParent vp = imageView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(imageView);
            }
            ((ViewPager) v).addView(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageView;
    }

    @Override
    public void startUpdate(View view) {
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }

    @Override
    public void destroyItem(View view, int i, Object obj) {
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        // Together with the pager starting at item 99, this leaves room for about a hundred swipes
        // each way.
        return 200;
    }

    @Override
    public void finishUpdate(View view) {
    }
}

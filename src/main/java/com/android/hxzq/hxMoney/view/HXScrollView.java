/*
 * ScrollView that passes every scroll change to an optional listener and offers top and bottom
 * tests. It also has scroll-to-edge actions that are posted to run later. startScrollCheck records
 * the current offset in lastScrollY and posts the check task after 300 ms. Every constructor
 * builds that task, so it is never null when startScrollCheck posts it.
 */
package com.android.hxzq.hxMoney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class HXScrollView extends ScrollView {
    private OnScrollChangedListener scrollListener;
    OnScrollEndListener edgeListener;
    Runnable scrollCheckTask;
    int lastScrollY;

    public HXScrollView(Context context) {
        super(context);
        initScrollCheck();
    }

    public HXScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Creates the check task that startScrollCheck posts.
        initScrollCheck();
    }

    public HXScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initScrollCheck();
    }

    private void initScrollCheck() {
        scrollCheckTask = new ScrollCheckRunnable(this);
    }

    public void setScrollListener(OnScrollChangedListener aListener)
    {
        this.scrollListener = aListener;
    }

    public void setEdgeListener(OnScrollEndListener aListener)
    {
        this.edgeListener = aListener;
    }

    public boolean isAtTop()
    {
        return (getScrollY() <= 0);
    }

    /**
     * Measures against the last child. For example, child bottom 2000, no padding, height 800 and
     * scrollY 1200 give diff 0. With no children, getChildAt returns null and this throws.
     */
    public boolean isAtBottom()
    {
        View view = getChildAt(getChildCount() - 1);
        int diff = (view.getBottom() + getPaddingBottom() - (getHeight() + getScrollY()));
        // if diff is zero, then the bottom has been reached
        return diff == 0;
    }

    public void startScrollCheck()
    {
        lastScrollY = getScrollY();
        postDelayed(scrollCheckTask, 300);
    }

    public void scrollToTop() {
        // Posted instead of run now, so the scroll happens on a later turn of the view's message
        // queue.
        post(new ScrollToTopRunnable(this));
    }

    public void scrollToBottom() {
        post(new ScrollToBottomRunnable(this));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}

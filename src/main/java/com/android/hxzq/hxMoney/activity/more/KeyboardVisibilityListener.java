/*
 * Layout listener for the bank card screen. On each layout pass it compares the root view's height
 * with the given view's and swaps a background between two drawables.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class KeyboardVisibilityListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    final MoreBankcardManagerThreeActivity activity;
    final View containerView;

    KeyboardVisibilityListener(MoreBankcardManagerThreeActivity activity, View view)
    {
        super();
        this.activity = activity;
        containerView = view;
    }

    // A large height difference means the soft keyboard is shown.
    @SuppressWarnings("deprecation")
	public void onGlobalLayout()
    {
        int heightDiff = containerView.getRootView().getHeight() - containerView.getHeight();
        // The activity's own containerView field gets the background, not the measured view; for
        // example, a difference of 40 picks the second drawable.
        if(heightDiff > 100)
            this.activity.containerView.setBackgroundDrawable(this.activity.resources.getDrawable(2130837864));
        else
            this.activity.containerView.setBackgroundDrawable(this.activity.resources.getDrawable(2130837865));
    }
}

/*
 * Layout listener for the password screen. On each layout pass it compares the root view's height
 * with the container's and swaps the hint area's background between two drawables.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class KeyboardLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    final MoreModifyExchangeSnActivity activity;
    final View containerView;

    KeyboardLayoutListener(MoreModifyExchangeSnActivity activity, View view)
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
        // The threshold is 100 pixels: a root of 1920 and a container of 1100 give 820, which
        // picks the first drawable.
        if(heightDiff > 100)
            this.activity.hintLayout.setBackgroundDrawable(this.activity.resources.getDrawable(2130837864));
        else
            this.activity.hintLayout.setBackgroundDrawable(this.activity.resources.getDrawable(2130837865));
    }
}

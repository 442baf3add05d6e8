/*
 * On every global layout pass, compares the height of the anchor view's root view with the
 * anchor's own height and swaps the activity's content background. home_bg is used when the gap
 * exceeds 100 pixels and background18 otherwise.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.android.hxzq.hxMoney.R;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FindSecretNumOneActivity activity;
    final View anchorView;

    KeyboardVisibilityListener(FindSecretNumOneActivity findsecretnumberoneactivity, View view) {
        activity = findsecretnumberoneactivity;
        anchorView = view;
    }

    @Override
    public void onGlobalLayout() {
        int rootHeight = anchorView.getRootView().getHeight();
        int viewHeight = anchorView.getHeight();
        // The threshold is raw pixels, not dp; for example, a root of 1920 and an anchor of 1100
        // leave 820, which selects home_bg.
        if ((rootHeight - viewHeight) > 100)
            activity.contentLayout.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.home_bg));
        else
            activity.contentLayout.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.background18));
    }
}

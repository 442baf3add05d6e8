package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.android.hxzq.hxMoney.R;

/**
 * Monitor if the soft input panel is displayed
 */
class KeyboardVisibilityListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

    final FindSecretNumTwoActivity activity;
    final View view;

    /**
     * Keeps the activity whose background is switched and the view whose height is measured on
     * each layout pass.
     */
    KeyboardVisibilityListener2(FindSecretNumTwoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {

        // The root view spans the whole window, while this view shrinks when the soft input panel
        // resizes the layout. A gap of more than 100 pixels counts as the panel being open. For
        // example, 1920 - 1100 = 820 means it is open.
        int heightDiff = view.getRootView().getHeight() - view.getHeight();

        // Change layout background graph depending on the visibility status of
        // the soft input
        // keyboard, keep the display aesthetic
        if (heightDiff > 100) {
            activity.contentLayout.setBackgroundDrawable(activity.resources
                    .getDrawable(R.drawable.form_background1));
        } else {
            activity.contentLayout.setBackgroundDrawable(activity.resources
                    .getDrawable(R.drawable.form_background));
        }

    }
}

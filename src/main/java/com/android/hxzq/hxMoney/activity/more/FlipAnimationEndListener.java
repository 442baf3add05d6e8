/*
 * Animation listener that clears the animation from its view when the rotation started by
 * FlipRunnable ends; repeat and start events are ignored.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.view.animation.Animation;

final class FlipAnimationEndListener
    implements Animation.AnimationListener
{

    final MoreBankcardManagerTwoActivity activity;
    private final View view;

    FlipAnimationEndListener(MoreBankcardManagerTwoActivity activity, View view)
    {
        super();
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationEnd(Animation animation)
    {
        // The view is the same one the flip ran on, given at construction.
        view.clearAnimation();
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}

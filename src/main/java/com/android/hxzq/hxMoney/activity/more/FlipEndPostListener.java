/*
 * Animation listener for the first part of a flip. When that animation ends, it posts a
 * FlipRunnable to the view's message queue, so the next rotation starts on a later pass rather
 * than inside the end callback.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.view.animation.Animation;

final class FlipEndPostListener
    implements Animation.AnimationListener
{

    final MoreBankcardManagerTwoActivity activity;
    private final View view;

    FlipEndPostListener(MoreBankcardManagerTwoActivity activity, View view)
    {
        super();
        this.activity = activity;
        this.view = view;
    }

    public void onAnimationEnd(Animation animation)
    {
        view.post(new FlipRunnable(this.activity , view));
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}

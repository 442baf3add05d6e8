/*
 * Second part of the card flip. It toggles the card's details through the activity, then rotates
 * the view from 270 to 180 degrees around its center over 200 ms with acceleration. The rotation
 * keeps its end state and clears the animation when done.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.android.hxzq.hxMoney.animation.Flip3dAnimation;

final class FlipRunnable
    implements Runnable
{

    final MoreBankcardManagerTwoActivity activity;
    private final View view;

    public FlipRunnable(MoreBankcardManagerTwoActivity activity, View view)
    {
        super();
        this.activity = activity;
        this.view = view;
    }

    public void run()
    {
        this.activity.toggleCardDetails(view);
        // The pivot is the view's center, so a 300 by 200 view rotates around (150, 100).
        float x = (float)view.getWidth() / 2.0F;
        float y = (float)view.getHeight() / 2.0F;
        float angle;
        boolean isRise;
        Flip3dAnimation anim;
        angle = 270F;
        isRise = false;
        anim = new Flip3dAnimation(x, y, angle, 180F, isRise);
        anim.setDurationMillis(200L);
        anim.setFillAfter(true);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(new FlipAnimationEndListener(this.activity, view));
        // Clearing first drops the earlier animation before the new one starts.
        view.clearAnimation();
        view.startAnimation(anim);
        return;
    }
}

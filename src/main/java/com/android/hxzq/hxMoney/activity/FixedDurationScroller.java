/*
 * A Scroller that discards whatever duration a caller passes and runs every scroll for its own
 * scrollDuration. That value starts at 0 and is not changed within this class. Both startScroll
 * overloads go through the five-argument base call. The activity reference is stored but not read
 * here.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class FixedDurationScroller extends Scroller {
    final MoreActivity activity;

    /**
     * With 0 the base Scroller treats a scroll as finished at its first offset computation,
     * jumping to the final position.
     */
    private int scrollDuration = 0;

    public FixedDurationScroller(MoreActivity moreactivity, Context context) {
        super(context);
        activity = moreactivity;
    }

    public FixedDurationScroller(MoreActivity moreactivity, Context context,
                                 Interpolator interpolator) {
        super(context, interpolator);
        activity = moreactivity;
    }

    public FixedDurationScroller(MoreActivity moreactivity, Context context,
                                 Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
        activity = moreactivity;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored in favour of scrollDuration.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

}

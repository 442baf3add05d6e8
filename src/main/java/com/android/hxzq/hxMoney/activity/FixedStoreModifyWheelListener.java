/*
 * Refreshes the day wheel whenever an observed wheel changes by calling the activity's
 * updateDayWheel with two nulls and activity.dayWheel; the old and new values are ignored.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.view.wheel.OnWheelChangedListener;
import com.android.hxzq.hxMoney.view.wheel.WheelView;

/**
 * 滚轮变换监听类
 * 
 */
class FixedStoreModifyWheelListener implements OnWheelChangedListener {

    final FixedStoreModifyActivity activity;

    FixedStoreModifyWheelListener(FixedStoreModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        activity.updateDayWheel(null, null, activity.dayWheel);
    }
}

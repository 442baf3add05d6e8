/*
 * Each time the watched wheel changes, asks the activity to set up its day wheel again, passing
 * null for the first two arguments; the old and new values are not used.
 */
package com.android.hxzq.hxMoney.activity;

import com.android.hxzq.hxMoney.view.wheel.OnWheelChangedListener;
import com.android.hxzq.hxMoney.view.wheel.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
    final BuyFixedStoreProductActivity activity;

    WheelChangeListener(BuyFixedStoreProductActivity buyfixedstoreproductactivity) {
        activity = buyfixedstoreproductactivity;
    }

    @Override
    public void onChanged(WheelView wheelview, int i, int j) {
        activity.setupDayWheel(null, null, activity.dayWheel);
    }
}

/*
 * Click listener that makes MainActivity refresh its data and then run its resume hook.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class RefreshClickListener
    implements android.view.View.OnClickListener
{

    final MainActivity activity;

    RefreshClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(View view)
    {
        // refreshData runs first, so onResumeHook sees the refreshed state.
        activity.refreshData();
        activity.onResumeHook();
    }
}

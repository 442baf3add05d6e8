/*
 * Click listener that asks the LockActivity's controller to send an SMS code each time it is
 * clicked.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class LockClickListener
    implements android.view.View.OnClickListener
{

    final LockActivity activity;

    LockClickListener(LockActivity lockactivity)
    {
        activity = lockactivity;
    }

    public void onClick(View view)
    {
        activity.controller.requestSmsCode();
    }
}

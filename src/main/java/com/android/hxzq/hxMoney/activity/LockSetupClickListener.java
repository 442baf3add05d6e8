/*
 * Click listener that moves LockSetupActivity to step 1.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

class LockSetupClickListener
    implements android.view.View.OnClickListener
{

    final LockSetupActivity activity;

    LockSetupClickListener(LockSetupActivity locksetupactivity)
    {
        activity = locksetupactivity;
    }

    public void onClick(View view)
    {
        // step must be set before applyStep, which acts on the value it finds there.
        activity.step = 1;
        activity.applyStep();
    }
}

/*
 * Switches the HXSelectBankCardActivity pickerLayout background between two drawables according to
 * whether the view's window has shrunk.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class SelectBankCardKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final HXSelectBankCardActivity activity;
    final View view;

    SelectBankCardKeyboardListener(HXSelectBankCardActivity hxselectbankcardactivity, View view1)
    {
        activity = hxselectbankcardactivity;
        view = view1;
    }

    /**
     * Runs on every layout pass. For example, a root of 1920 px and a view of 1820 px differ by
     * exactly 100, which is not above the limit, so the second drawable is used.
     */
    public void onGlobalLayout()
    {
        // a height difference above 100 px means the soft keyboard is shown
        if (view.getRootView().getHeight() - view.getHeight() > 100)
        {
            activity.pickerLayout.setBackgroundDrawable(activity.resources.getDrawable(0x7f020168));
            return;
        } else
        {
            activity.pickerLayout.setBackgroundDrawable(activity.resources.getDrawable(0x7f020169));
            return;
        }
    }
}

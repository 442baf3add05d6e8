/*
 * Switches the LoginActivity clearLayout background between two drawables according to whether the
 * view's window has shrunk.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class LoginKeyboardListener
    implements ViewTreeObserver.OnGlobalLayoutListener
{
    final LoginActivity activity;
    final View view;

    LoginKeyboardListener(LoginActivity loginactivity, View view1)
    {
        activity = loginactivity;
        view = view1;
    }

    /**
     * Runs on every layout pass. For example, a root of 1920 px and a view of 1100 px differ by
     * 820, which selects the first drawable.
     */
    public void onGlobalLayout()
    {
        // a height difference above 100 px means the soft keyboard is shown
        if (view.getRootView().getHeight() - view.getHeight() > 100)
        {
            activity.clearLayout.setBackgroundDrawable(activity.resources.getDrawable(0x7f020168));
            return;
        } else
        {
            activity.clearLayout.setBackgroundDrawable(activity.resources.getDrawable(0x7f020169));
            return;
        }
    }
}

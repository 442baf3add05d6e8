/*
 * Timer task that asks the input method manager, reached through the view's own context, to show
 * the soft keyboard for the given view.
 */
package com.android.hxzq.hxMoney.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 弹出软键盘
 */
class ShowSoftInputTask extends TimerTask {

    final HXMoneyBaseActivity activity;
    final View view;

    ShowSoftInputTask(HXMoneyBaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {

        // Any exception is printed and ignored, so a failure only leaves the keyboard hidden; the
        // flag value 0 asks for no special display behaviour.
        try {
            InputMethodManager inputManager = (InputMethodManager) view
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

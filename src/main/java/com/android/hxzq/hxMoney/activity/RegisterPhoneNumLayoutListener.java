/*
 * Watches global layout changes on the phone registration screen and switches the phone layout
 * between active and inactive backgrounds by how much shorter the watched view is than its root.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.android.hxzq.hxMoney.R;

class RegisterPhoneNumLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RegisterPhoneNumActivity activity;
    final View view;

    RegisterPhoneNumLayoutListener(RegisterPhoneNumActivity registerPhoneNumActivity, View view) {
        this.activity = registerPhoneNumActivity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Both heights are in pixels. For example, a root of 1920 and a view of 1000 give 920,
        // which is over 100 and picks the active background. This runs on each layout pass.
        int heightDiff = this.view.getRootView().getHeight() - this.view.getHeight();
        // a large height difference means the soft keyboard is open
        if (heightDiff > 100) {
            this.activity.phoneLayout.setBackgroundDrawable(this.activity.resources.getDrawable(R.drawable.edittext_bg_active));
        } else {
            this.activity.phoneLayout.setBackgroundDrawable(this.activity.resources.getDrawable(R.drawable.edittext_bg_unactive));
        }
    }
}

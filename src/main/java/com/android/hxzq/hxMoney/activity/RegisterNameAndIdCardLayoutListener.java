/*
 * Watches global layout changes on the name and ID card screen and switches the name layout
 * between active and inactive backgrounds by how much shorter the watched view is than its root.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.android.hxzq.hxMoney.R;

class RegisterNameAndIdCardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RegisterNameAndIdCardActivity activity;
    final View view;

    RegisterNameAndIdCardLayoutListener(RegisterNameAndIdCardActivity registerNameAndIdCardActivity, View view) {
        this.activity = registerNameAndIdCardActivity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Both heights are in pixels. For example, a root of 1280 and a view of 700 give 580,
        // which is over 100 and picks the active background. This runs on every layout pass.
        int heightDiff = this.view.getRootView().getHeight() - this.view.getHeight();
        // a large height difference means the soft keyboard is open
        if (heightDiff > 100) {
            this.activity.nameLayout.setBackgroundDrawable(this.activity.resources.getDrawable(R.drawable.edittext_bg_active));
        } else {
            this.activity.nameLayout.setBackgroundDrawable(this.activity.resources.getDrawable(R.drawable.edittext_bg_unactive));
        }
    }
}

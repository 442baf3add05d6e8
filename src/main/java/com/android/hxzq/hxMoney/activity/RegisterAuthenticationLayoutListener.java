/*
 * Watches global layout changes on the authentication screen and switches the input container
 * between active and inactive backgrounds by how much shorter the watched view is than its root.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.android.hxzq.hxMoney.R;

class RegisterAuthenticationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RegisterAuthenticationActivity activity;
    final View view;

    RegisterAuthenticationLayoutListener(RegisterAuthenticationActivity registerAuthenticationActivity, View view) {
        this.activity = registerAuthenticationActivity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Both heights are in pixels, so the cutoff of 100 is in pixels. For example, a root of
        // 1920 and a view of 1100 give 820, which picks the active background. This runs on every
        // layout pass.
        int heightDiff = this.view.getRootView().getHeight() - this.view.getHeight();
        // a large height difference means the soft keyboard is open
        if (heightDiff > 100) {
            this.activity.inputContainer.setBackgroundDrawable(this.activity.resources.getDrawable(R.drawable.edittext_bg_active));
        } else {
            this.activity.inputContainer.setBackgroundDrawable(this.activity.resources.getDrawable(R.drawable.edittext_bg_unactive));
        }
    }
}

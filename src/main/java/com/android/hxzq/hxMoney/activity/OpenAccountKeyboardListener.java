/*
 * On every global layout pass, this swaps the input layout's background between a shadowed and a
 * plain drawable, depending on how much shorter the watched view is than its root view.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.android.hxzq.hxMoney.R;

class OpenAccountKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final OpenAccountActivity activity;
    final View rootView;

    OpenAccountKeyboardListener(OpenAccountActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        // 当根视图与布局的高度差大于 100 时，即可判断屏幕被虚拟键盘遮盖
        if (rootView.getRootView().getHeight() - rootView.getHeight() > 100) {
            // Heights are in pixels, so a root of 1920 and a view of 1100 give 820 and pick the
            // shadowed drawable.
            activity.inputLayout.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.regist_input_full_shadow_3x));
        } else {
            activity.inputLayout.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.regist_input_full));
        }
    }

}

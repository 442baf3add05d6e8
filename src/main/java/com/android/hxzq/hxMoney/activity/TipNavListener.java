/*
 * Finishes the tip page on tap; nothing else is called and no result is set.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-关闭按钮监听器，点击后关闭提示页 */
class TipNavListener implements View.OnClickListener {
    final TipActivity activity;

    TipNavListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Closes the tip page when tapped, with no result code and no other action.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-关闭按钮监听器，点击后关闭提示页 */
class TipHomeListener implements View.OnClickListener {
    final TipActivity activity;

    TipHomeListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Finishes the second tip page on tap; no result is set and nothing else runs.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页(二)-返回按钮监听器，点击后关闭提示页 */
class TipTwoFinishListener implements View.OnClickListener {
    final TipTwoActivity activity;

    TipTwoFinishListener(TipTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

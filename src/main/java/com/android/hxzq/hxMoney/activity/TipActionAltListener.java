/*
 * On tap, runs the activity's findSnClearTop step and then closes the tip page.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-按钮监听器（另一按钮），点击后执行 performTipAction 并关闭提示页 */
class TipActionAltListener implements View.OnClickListener {
    final TipActivity activity;

    TipActionAltListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The step runs before finish, so it is issued while this page is still the current one.
        activity.findSnClearTop();
        activity.finish();
    }
}

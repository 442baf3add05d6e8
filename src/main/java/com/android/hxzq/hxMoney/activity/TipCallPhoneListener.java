/*
 * Tapping this calls dialPhone on the tip activity, then finishes the tip page.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-电话按钮监听器，点击后调用 callPhone 并关闭提示页 */
class TipCallPhoneListener implements View.OnClickListener {
    final TipActivity activity;

    TipCallPhoneListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dial step comes before finish, while the tip page is still active.
        activity.dialPhone();
        activity.finish();
    }
}

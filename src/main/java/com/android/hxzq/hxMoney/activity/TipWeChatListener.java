/*
 * Tapping this calls openWeChat on the tip activity and then finishes the tip page.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-微信按钮监听器，点击后调用 openWeChat 并关闭提示页 */
class TipWeChatListener implements View.OnClickListener {
    final TipActivity activity;

    TipWeChatListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same call as tip type 22 in the dispatcher; it runs before finish.
        activity.openWeChat();
        activity.finish();
    }
}

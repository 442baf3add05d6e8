/*
 * Runs the second tip page's main action by tipType, then always closes it.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/**
 * 提示页(二)-主按钮类型分发监听器。
 * <p>点击后根据提示类型(tipType)调用对应的处理方法，
 * 随后关闭提示页。</p>
 */
class TipTwoTypeDispatchListener implements View.OnClickListener {
    final TipTwoActivity activity;

    TipTwoTypeDispatchListener(TipTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only tipType 28 triggers goToOrder; every other value just closes the page.
        switch (activity.tipType) {
            case 28:
                activity.goToOrder();
                break;
        }
        activity.finish();
    }
}

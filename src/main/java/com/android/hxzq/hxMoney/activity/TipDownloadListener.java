/*
 * On tap, calls downloadLatestApk on the tip activity and then closes the tip page.
 */
package com.android.hxzq.hxMoney.activity;

import android.view.View;

/** 提示页-下载按钮监听器，点击后调用 downloadApk 并关闭提示页 */
class TipDownloadListener implements View.OnClickListener {
    final TipActivity activity;

    TipDownloadListener(TipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The download step is started before finish, while this page is still active.
        activity.downloadLatestApk();
        activity.finish();
    }
}

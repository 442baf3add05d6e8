/*
 * Handles a click by calling ServerSettingActivity.saveServerSetting, whatever view was clicked.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class ServerSettingClickListener implements View.OnClickListener{
    final ServerSettingActivity activity;

    ServerSettingClickListener(ServerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveServerSetting();
    }
}

package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

/**
 * Shows the address list if it is hidden and hides it if it is shown, then asks the activity to
 * rebuild the list.
 */
class ServerSettingToggleClickListener implements View.OnClickListener{
    final ServerSettingActivity activity;

    ServerSettingToggleClickListener(ServerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the list becomes
        // visible.
        if(activity.addressListLayout.getVisibility()==View.VISIBLE){
            activity.addressListLayout.setVisibility(View.GONE);
        }else{
            activity.addressListLayout.setVisibility(View.VISIBLE);
        }
        // The rebuild runs on every click, both when the list opens and when it closes.
        activity.rebuildAddressList();
    }
}

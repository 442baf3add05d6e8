/*
 * Selects one server address from the activity's list: each instance holds a fixed position,
 * records it as the selection, shows that address and hides the list.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

class ServerSettingItemClickListener implements View.OnClickListener{
    final ServerSettingActivity activity;
    final int index;

    ServerSettingItemClickListener(ServerSettingActivity activity, int tempIndex){
        this.activity = activity;
        index=tempIndex;
    }

    @Override
    public void onClick(View v) {
        // selectedIndex is set before showAddress runs, so the activity already holds the new
        // selection when the address is shown.
        activity.selectedIndex = index;
        activity.showAddress(activity.addresses, index);
        activity.addressListLayout.setVisibility(View.GONE);
    }
}

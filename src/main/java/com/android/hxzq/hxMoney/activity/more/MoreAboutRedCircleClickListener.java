/*
 * Handles the version-update entry on the About screen. It shows an update tip when a newer
 * version exists, and otherwise asks the controller for the risk level.
 */
package com.android.hxzq.hxMoney.activity.more;

import android.view.View;

import com.android.hxzq.hxMoney.ApplicationHlb;
import com.android.hxzq.hxMoney.request.PrefsStore;

class MoreAboutRedCircleClickListener implements View.OnClickListener {
    final MoreAboutActivity activity;

    MoreAboutRedCircleClickListener(MoreAboutActivity moreAboutActivity) {
        this.activity = moreAboutActivity;
    }

    public void onClick(View view) {
        if (ApplicationHlb.hasNewerVersion) {
            this.activity.showTip(13, "");
            // The red dot is cleared on the first tap only. The false value is saved under
            // "showredcircle" in "preferencefile", so the dot stays hidden in later sessions too.
            if (ApplicationHlb.showRedCircle) {
                ApplicationHlb.showRedCircle = false;
                this.activity.ivUpdateDot.setVisibility(View.GONE);
                new PrefsStore(this.activity.context, "preferencefile").putBoolean("showredcircle", false);
                return;
            }
            return;
        }
        this.activity.controller.queryRiskLevel();
    }
}

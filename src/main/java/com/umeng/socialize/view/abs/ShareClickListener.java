/*
 * Click handler that guards a share request with a connectivity check. When the app holds the
 * network-state permission and the device reports no connection, it shows a long toast with a
 * localized network alert. In every other case it posts a ShareRunnable to the handler, which
 * sends the request with the listener given here.
 */
package com.umeng.socialize.view.abs;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.common.ResourceType;
import com.umeng.socialize.common.ResourceUtils;
import com.umeng.socialize.controller.listener.SocializeListeners.SocializeClientListener;
import com.umeng.socialize.utils.DeviceUtils;

class ShareClickListener implements View.OnClickListener {

    final EntityView view;
    private final Handler handler;
    private final SocializeClientListener listener;

    ShareClickListener(EntityView view, Handler handler,
            SocializeClientListener listener) {
        this.view = view;
        this.handler = handler;
        this.listener = listener;
    }

    public void onClick(View v) {
        // Connectivity is checked only when the permission is held; without it the request is
        // always posted.
        if (DeviceUtils.hasPermission(
                this.view.getContext(), "android.permission.ACCESS_NETWORK_STATE")
                && !DeviceUtils.isNetworkConnected(this.view.getContext())) {
            // The alert text is looked up by resource name at run time, so the string must exist
            // in the host app's resources.
            Toast.makeText(
                    this.view.getContext(),
                    this.view.getContext()
                            .getResources()
                            .getString(
                                    ResourceUtils.getId(
                                            this.view.getContext(), ResourceType.STRING,
                                            "umeng_socialize_network_break_alert")),
                    Toast.LENGTH_LONG).show();
        } else {
            this.handler.post(new ShareRunnable(this, listener));
        }
    }
}

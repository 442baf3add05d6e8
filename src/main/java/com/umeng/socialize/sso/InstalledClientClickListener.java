/*
 * Handles a platform click for SSO handlers whose share needs the platform's client app. If the
 * client is installed, the post listener is registered and the share starts. Otherwise a toast
 * names the platform's showWord and asks the user to install it.
 */
package com.umeng.socialize.sso;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.OnSnsPlatformClickListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class InstalledClientClickListener implements OnSnsPlatformClickListener {

    final SsoHandler owner;

    InstalledClientClickListener(SsoHandler ssoHandler) {
        owner = ssoHandler;
    }

    @Override
    public void onClick(Context context, ShareEntity content, SnsPostListener socializeClientListener) {
        // The check runs on every click, so a client installed later is picked up without
        // rebuilding the platform.
        if (owner.isClientInstalled()) {
            owner.socializeConfig.registerListener(socializeClientListener);
            owner.handleShare(owner.customPlatform, content, socializeClientListener);
        } else {
            Toast.makeText(owner.context, "请安装" + owner.customPlatform.showWord + "客户端", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}

/*
 * Forwards a click on the email platform entry to its EmailShareHandler, passing along the click's
 * Context, content and post listener.
 */
package com.umeng.socialize.sso;

import android.content.Context;

import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.OnSnsPlatformClickListener;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class EmailPlatformClickListener implements OnSnsPlatformClickListener {
    EmailPlatformClickListener(EmailShareHandler emailShareHandler) {
        owner = emailShareHandler;
    }

    final EmailShareHandler owner;

    @Override
    public void onClick(Context context, ShareEntity content,
            SnsPostListener socializeClientListener) {
        // This is stored first because performShare and sendEmailIntent read the handler's context
        // to build and launch the mail intent.
        owner.context = context;
        owner.handleShare(owner.customPlatform, content, socializeClientListener);
    }

}

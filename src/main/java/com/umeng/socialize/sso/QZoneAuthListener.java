/*
 * Continues a QZone share after authorization. On success, the returned uid and the held image go
 * to obtainImageUrl, and its QQImageUrlListener carries the saved extras onward. Errors, cancels
 * and starts do nothing.
 */
package com.umeng.socialize.sso;

import android.os.Bundle;

import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.UMImage;

class QZoneAuthListener implements UMAuthListener {
    final QZoneSsoHandler owner;
    private final UMImage image;
    private final Bundle extras;

    QZoneAuthListener(QZoneSsoHandler qZoneSsoHandler, UMImage image, Bundle extras) {
        owner = qZoneSsoHandler;
        this.image = image;
        this.extras = extras;
    }

    @Override
    public void onComplete(Bundle value, SharePlatform platform) {
        // A null bundle, or one without "uid", ends the flow silently, and no listener is notified
        // here.
        if (value == null || !value.containsKey("uid")) {
            return;
        }
        String uid = value.getString("uid");
        owner.obtainImageUrl(image, uid, new QQImageUrlListener(this, extras));
    }

    @Override
    public void onError(SocializeException e, SharePlatform platform) {
    }

    @Override
    public void onStart(SharePlatform platform) {
    }

    @Override
    public void onCancel(SharePlatform platform) {
    }
}

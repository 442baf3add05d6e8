/*
 * Turns Tencent UI callbacks from a QZone share into SnsPostListener completion events that carry
 * the handler's static shareEntity. Each callback then calls onShareFinished(true). Cancel reports
 * 40000, error reports 40002, and completion reports 200 or 40002.
 */
package com.umeng.socialize.sso;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.utils.SocializeLog;

class QZoneUiListener implements IUiListener {
    final QZoneSsoHandler owner;

    QZoneUiListener(QZoneSsoHandler qZoneSsoHandler) {
        owner = qZoneSsoHandler;
    }

    @Override
    public void onCancel() {
        owner.controller.fireListenersOnComplete(SnsPostListener.class, SharePlatform.QZONE, 40000,
                QZoneSsoHandler.shareEntity);
        owner.onShareFinished(true);
    }

    @Override
    public void onError(UiError e) {
        SocializeLog.error("IUiListener", "error code : " + e.errorCode + "       error message:"
                + e.errorMessage);
        owner.controller.fireListenersOnComplete(SnsPostListener.class, SharePlatform.QZONE, 40002,
                QZoneSsoHandler.shareEntity);
        owner.onShareFinished(true);
    }

    @Override
    public void onComplete(Object response) {
        // Only a getResponseStatus result of 0 counts as success. For example, 0 gives 200, while
        // 1 or -1 gives 40002.
        int status = owner.getResponseStatus(response) == 0 ? 200 : 40002;
        owner.controller.fireListenersOnComplete(SnsPostListener.class, SharePlatform.QZONE,
                status, QZoneSsoHandler.shareEntity);
        owner.onShareFinished(true);
    }

}

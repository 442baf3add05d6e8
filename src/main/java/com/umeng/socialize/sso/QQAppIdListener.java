/*
 * Relays completion of the QQ app ID fetch to QZoneSsoHandler.onQQAppIdObtained and keeps no state
 * of its own.
 */
package com.umeng.socialize.sso;

class QQAppIdListener implements UMTencentSsoHandler.ObtainAppIdListener {
    QQAppIdListener(QZoneSsoHandler qZoneSsoHandler) {
        owner = qZoneSsoHandler;
    }

    final QZoneSsoHandler owner;

    @Override
    public void onComplete() {
        owner.onQQAppIdObtained();
    }

}

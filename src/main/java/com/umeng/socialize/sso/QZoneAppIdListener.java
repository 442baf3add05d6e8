/*
 * Relays completion of the QZone app ID fetch to QZoneSsoHandler.onQZoneAppIdObtained and keeps no
 * state of its own.
 */
package com.umeng.socialize.sso;

class QZoneAppIdListener implements UMTencentSsoHandler.ObtainAppIdListener {
    QZoneAppIdListener(QZoneSsoHandler qZoneSsoHandler) {
        owner = qZoneSsoHandler;
    }

    final QZoneSsoHandler owner;

    @Override
    public void onComplete() {
        owner.onQZoneAppIdObtained();
    }

}

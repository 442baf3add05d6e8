package com.umeng.socialize.sso;

import org.json.JSONObject;

import android.os.Bundle;

import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.DeviceUtils;

/**
 * Stand-in for the umeng share SDK's QZone handler (the SDK isn't in the tree). Sharing goes
 * through QQ's SDK, which isn't here: shareToQZone hands the app's QZoneUiListener QQ's error.
 * An image on the web keeps its address; a file on the phone would be uploaded, and gets none.
 */
public class QZoneSsoHandler extends UMTencentSsoHandler {
	static final String TAG = "QZoneSsoHandler";
	static SocializeEntity shareEntity;
	final SocializeConfig controller = SocializeConfig.getInstance();

	@Override
	public int getRequestCode() {
		return SharePlatform.QZONE.getRequestCode();
	}

	@Override
	public boolean isClientInstalled() {
		return DeviceUtils.isAppInstalled("com.tencent.mobileqq", context);
	}

	SocializeEntity getEntity() {
		return shareEntity;
	}

	void obtainImageUrl(UMImage image, String uid, ObtainImageUrlListener listener) {
		listener.onComplete(image != null && image.isUrlMedia() ? image.getUrl() : "");
	}

	void shareToQZone(Bundle extras) {
		new QZoneUiListener(this).onError(new com.tencent.tauth.UiError(-1, "QQ isn't on this phone", null));
	}

	/** QQ's answer carries its status as "ret", 0 for done. */
	int getResponseStatus(Object response) {
		return response instanceof JSONObject ? ((JSONObject) response).optInt("ret", -1) : -1;
	}

	void onQQAppIdObtained() {
	}

	void onQZoneAppIdObtained() {
	}
}

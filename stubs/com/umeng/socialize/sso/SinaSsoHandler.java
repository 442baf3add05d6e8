package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.utils.DeviceUtils;

/**
 * Stand-in for the umeng share SDK's Sina Weibo handler (the SDK isn't in the tree): single sign-on
 * opens the screen that the Weibo client's service named (remotePackageName, remoteActivityName).
 */
public class SinaSsoHandler extends SsoHandler {
	static String remotePackageName;
	static String remoteActivityName;
	Activity activity;
	String appKey;
	final SharePlatform platform = SharePlatform.SINA;

	@Override
	public int getRequestCode() {
		return platform.getRequestCode();
	}

	@Override
	public boolean isClientInstalled() {
		return DeviceUtils.isAppInstalled("com.sina.weibo", context);
	}

	boolean startSingleSignOn(Activity activity, String appKey, String[] permissions, int requestCode) {
		Intent intent = new Intent();
		intent.setClassName(remotePackageName, remoteActivityName);
		intent.putExtra("appKey", appKey);
		intent.putExtra("scope", String.join(",", permissions));
		try {
			activity.startActivityForResult(intent, requestCode);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}

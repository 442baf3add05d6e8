package com.umeng.socialize.sso;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;

/**
 * Stand-in for the umeng share SDK's base of a platform's share and sign-in handler (the SDK isn't
 * in the tree): its screen, settings, panel entry and keys. Its handlers name the same steps in two
 * schemes: handleClick and handleShare (a ShareEntity's share goes on to handleShare),
 * createCustomPlatform and createNewPlatform. A handler does what it overrides; the rest does
 * nothing.
 */
public abstract class SsoHandler {
	protected Context context;
	protected SocializeConfig socializeConfig = SocializeConfig.getInstance();
	protected CustomPlatform customPlatform;
	protected Map<String, String> params = new HashMap<String, String>();

	public abstract int getRequestCode();

	public abstract boolean isClientInstalled();

	public boolean isAuthorizeSupported() {
		return true;
	}

	public void authorize(Activity activity, UMAuthListener listener) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public boolean performShare() {
		return false;
	}

	protected void handleClick(CustomPlatform platform, SocializeEntity entity, SnsPostListener listener) {
		if (entity instanceof ShareEntity) {
			handleShare(platform, (ShareEntity) entity, listener);
		}
	}

	protected void handleShare(CustomPlatform platform, ShareEntity entity, SnsPostListener listener) {
	}

	protected CustomPlatform createCustomPlatform() {
		return createNewPlatform();
	}

	protected CustomPlatform createNewPlatform() {
		return null;
	}

	protected void onShareFinished(boolean result) {
	}

	protected void setTargetUrlEnabled(boolean targetUrl) {
	}
}

/*
 * Runs authorization through the a_2 component. authorize reads appKey and appSecret from params,
 * stores the listener and starts the flow with a TencentSsoCallback. The callback then returns
 * through onActivityResult, where the stored listener receives the extras. The handler does
 * nothing on share clicks and supplies no custom platform, so it serves authorization only.
 */
package com.umeng.socialize.sso;

import android.app.Activity;
import android.content.Intent;

import com.tencent.weibo.sdk.android.component.sso.a_2;
import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.ResourceType;
import com.umeng.socialize.common.ResourceUtils;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.utils.DeviceUtils;

public class TencentSsoHandler extends BaseSsoHandler {

	private UMAuthListener authListener;

	private String appKey;

	private String appSecret;

	private Activity activity;

	SharePlatform platform = SharePlatform.TENCENT;

	private void startTencentAuth(long mid, String key, Activity activity,
								  UMAuthListener mAuthListener) {
		// The numeric appKey and the appSecret go to a_2.a along with the callback that later
		// feeds onActivityResult.
		a_2.a(activity, mid, key, new TencentSsoCallback(this,
				mAuthListener, activity));
		a_2.a(activity, "");
	}

	@Override
	protected void handleClick(CustomPlatform snsPlatform,SocializeEntity shareContent,
			SnsPostListener snsPostListener) {
	}

	@Override
	public int getRequestCode() {
		return 5669;
	}

	@Override
	public boolean isAuthorizeSupported() {
		return true;
	}

	@Override
	protected CustomPlatform createCustomPlatform() {
		return null;
	}

	@Override
	public void authorize(Activity activity, UMAuthListener listener) {
		this.authListener = listener;
		this.appKey = params
				.get("appKey");

		this.appSecret = params
				.get("appSecret");

		// Long.valueOf throws NumberFormatException for a null or non-numeric appKey, before any
		// callback is set up.
		startTencentAuth(Long.valueOf(appKey), appSecret,
				activity, listener);

		SocializeConfig.setSelectedPlatform(SharePlatform.TENCENT);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 5669 with RESULT_OK completes. Every other result, including other
		// request codes, falls through to onCancel when a listener is set.
		if( requestCode == 5669 ){
			if( resultCode == Activity.RESULT_OK ){
				if( authListener != null ) {
					authListener.onComplete( data.getExtras() , platform);
				}
				return;
			} else if( requestCode ==  Activity.RESULT_CANCELED ){
				if( data != null ){
					authListener.onError( new SocializeException(activity.getResources()
							.getString(ResourceUtils.getResourceId(activity,ResourceType.STRING,"umeng_socialize_text_tencent_oauth_login_fail"))) ,platform);
					return;
				}  else {
					authListener.onCancel(platform);
					return;
				}
			}
		}
		if( authListener != null ){
			authListener.onCancel(platform);
		}
	}

	@Override
	public boolean isClientInstalled() {
		// Uses the inherited context field, not the activity passed to authorize.
		return DeviceUtils.isAppInstalled("com.tencent.WBlog", context);
	}

	@Override
	protected void setTargetUrlEnabled(boolean targetUrl) {
	}
}

/*
 * Shares text and an optional image through the device's messaging app. A click checks the SIM
 * state, then prepareAndShare picks text and image from the shake content, custom SMS content or
 * the entity's default content. A URL image is downloaded by SmsImageLoadTask, which calls back
 * into sendSmsIntent; a local image goes there directly. sendSmsIntent builds an intent that
 * depends on whether com.android.mms is installed and on the API level, starts it, then fires
 * listener callbacks and a share event.
 */
package com.umeng.socialize.sso;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.CustomPlatform;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.utils.DeviceUtils;
import com.umeng.socialize.utils.DialogUtils;
import com.umeng.socialize.utils.SocializeUtils;

public final class SmsShareHandler extends BaseSsoHandler {
	
	/**
	 * Set by SmsPlatformClickListener before handleClick and read by prepareAndShare and
	 * sendSmsIntent.
	 */
	SocializeEntity content;
	
	ProgressDialog progressDialog = null;

	@Override
	protected void handleClick(CustomPlatform snsPlatform,SocializeEntity shareContent,
			SnsPostListener snsPostListener) {

		// The listener is registered before the SIM check, so it stays registered even when that
		// check stops the share.
		socializeConfig.registerListener( snsPostListener );

		Object[] simInfo = SocializeUtils.getSimState( context );
		 boolean isCheckSim = SocializeConfig.getInstance().isSimCheckEnabled();

		 // The share stops only when SIM checking is enabled and element 0 parses as false;
		 // Boolean.parseBoolean gives false for anything but "true" in any case. A non-null
		 // element 1 replaces the default toast text.
		 if( simInfo!=null&&!Boolean.parseBoolean(simInfo[0].toString()) && isCheckSim) {
			String prompt = "抱歉,您的手机没有SIM卡~";
			if (simInfo.length >= 2 && simInfo[1] != null) {
				prompt = new String( simInfo[1] +"" );
			}
			Toast.makeText(context, prompt, Toast.LENGTH_SHORT).show();
			return;
		}

		/**
		 * 开始分享
		 */
		prepareAndShare(context,snsPostListener);
	}

	/**
	 * 准备待分享的文字、图片资源，并发送
	 */
	private void prepareAndShare(Context context,
			final SnsPostListener postListener) {
		// Clears URIs recorded by an earlier sendSmsIntent before a new one may be added.
		SocializeUtils.clearTempUris(context, SocializeUtils.tempUris);
		String text = null;
		UMImage image = null;
		// 判断是否是摇一摇分享
		if (content.getShareType() == ShareType.SHAKE) {
			image = (UMImage) content.getShakeContent().getMedia();
			text = content.getShakeContent().text ;
		} else {
			UMediaObject mediaObject = content.getPlatformMedia(SharePlatform.SMS);
			if (mediaObject instanceof SmsShareContent) {  // 定制内容
				text = ((SmsShareContent) mediaObject).getText();
				image = ((SmsShareContent) mediaObject).getImage();
			} else {    // 默认取分享的内容；
				text = content.getShareContent();
				if (mediaObject instanceof UMImage) {
					image = (UMImage) mediaObject;
				}
			}
		}
		// A URL image with a non-empty URL is loaded asynchronously and this method returns;
		// sendSmsIntent then runs from SmsImageLoadTask.onPostExecute. An empty URL falls through
		// to the local-path send.
		if (image != null && image.isUrlImage() ) {
		    String imageUrl = image.getImageUrl();
			if( !TextUtils.isEmpty( imageUrl ) ){
				progressDialog = DialogUtils.createProgressDialog(context, null, "加载图片中,请稍候...", true);
				new SmsImageLoadTask(this,imageUrl, context, text, postListener).execute();
				return;
			}
		}
		String localImage = image != null ? image.getImagePath() : "";
		sendSmsIntent( context, localImage ,text,postListener);
	}

	@SuppressLint("NewApi")
	final void sendSmsIntent(Context context, String image, String text, final SnsPostListener postListener) {
		// Resetting the type to NORMAL keeps a finished shake share from being treated as a shake
		// again.
		content.setShareType(ShareType.NORMAL);
		boolean isMMSInstalled = DeviceUtils.isAppInstalled("com.android.mms",context);
		Intent intent;
		Uri uri = SocializeUtils.insertImageUri(context, image);
		// With com.android.mms installed, an image URI gives an ACTION_SEND image intent and no
		// URI gives ACTION_VIEW of the mms-sms type. Without it, API 19 and above send ACTION_SEND
		// to the default SMS package, and older versions use ACTION_SENDTO to smsto:.
		if (isMMSInstalled) {
			if (uri != null) { // 发彩信
				intent = new Intent(Intent.ACTION_SEND);
				if (isMMSInstalled) {
					try {
						// The explicit component is set only if Class.forName finds the class;
						// otherwise the intent stays implicit.
						Class.forName("com.android.mms.ui.ComposeMessageActivity");
						intent.setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity");
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.setType("image/*");
				SocializeUtils.tempUris.add(uri);
			} else {//只能发短信
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setType("vnd.android-dir/mms-sms");
			}
		} else {
			if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {   // 4.4
				String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
				intent = new Intent(Intent.ACTION_SEND);
				if (uri == null) {
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, text);
				} else {
					intent.setType("image/*");
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					intent.putExtra(Intent.EXTRA_TEXT, text);
				}

				if (defaultSmsPackageName != null) {
					intent.setPackage(defaultSmsPackageName);
				}
			}else {
				intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
				if (uri != null) {
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					intent.setType("image/*");
					SocializeUtils.tempUris.add(uri);
				}
			}
		}

		intent.putExtra("sms_body", text);

		try {
			context.startActivity(intent);
			socializeConfig.fireOnStart(SnsPostListener.class);
			socializeConfig.fireOnComplete(SnsPostListener.class, SharePlatform.SMS,
					200, this.content);
		} catch (ActivityNotFoundException exception) {
			// Only the passed listener receives 10086. The toast shows only when there is no
			// listener and toasts are enabled.
			if( postListener != null ){
				postListener.onComplete(SharePlatform.SMS,
						10086, this.content);
			} else if( socializeConfig.isShowToast() ){
				Toast.makeText(context, "抱歉,您的设备中没有短信程序...", Toast.LENGTH_SHORT).show();
			}
			exception.printStackTrace();
			// Start and complete with 200 are fired to registered listeners only after the
			// activity starts, and no share event is sent after the 10086 failure above.
			return;
		}
		// 统计分享事件
		SocializeUtils.sendShareEvent(context, this.content.descriptor, text, this.content.getShareMedia(), "sms");
	}

	@Override
	protected CustomPlatform createCustomPlatform() {
		// Attaching SmsPlatformClickListener is what routes clicks on this entry to handleClick.
		customPlatform = new CustomPlatform( "sms", "", -1);
		customPlatform.displayName = "短信";
		customPlatform.clickListener = new SmsPlatformClickListener(this);
		return customPlatform;
	}

	@Override
	public int getRequestCode() {
		return SharePlatform.SMS.getRequestCode();
	}

	@Override
	public boolean isAuthorizeSupported() {
		return false;
	}

	@Override
	public void authorize(Activity activity, UMAuthListener listener) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * A missing messaging app is handled in sendSmsIntent through ActivityNotFoundException.
	 */
	@Override
	public boolean isClientInstalled() {
		return true;
	}

	@Override
	protected void setTargetUrlEnabled(boolean targetUrl) {
	}

}

/*
 * Finishes a share once an image URL lookup returns: it calls the owner's shareToQZone with the
 * stored extras, and first replaces their imageUrl list with the returned URL when one is
 * non-empty.
 */
package com.umeng.socialize.sso;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.media.MediaType;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.utils.Logger;

import java.util.ArrayList;

class QQImageUrlListener implements UMTencentSsoHandler.ObtainImageUrlListener {
	
	private final Bundle extras;
	
	final QZoneAuthListener handler;
	
	QQImageUrlListener(QZoneAuthListener handler ,Bundle data) {
		this.handler = handler;
		this.extras = data;
	}

	@Override
	public void onComplete(String imgUrl) {
		if (!TextUtils.isEmpty(imgUrl)) {
			ArrayList<String> imgUrlList = new ArrayList<String>();
			// The old imageUrl entry is removed and a one-element list is put in its place, so a
			// returned URL takes precedence over any list put in earlier.
			extras.remove("imageUrl");
			imgUrlList.add(imgUrl);
			extras.putStringArrayList("imageUrl", imgUrlList);
			handler.owner.shareToQZone(extras);
		} else {
			// 发送到空间
			handler.owner.shareToQZone(extras);

			UMediaObject mMediaObject = handler.owner.getEntity().getShareMedia();
			int req_type = extras.getInt("req_type");

			// The share has already been sent unchanged; a warning is logged only when no client
			// is installed and the media is video or music or req_type is 1.
			if (!handler.owner.isClientInstalled() && mMediaObject != null && (mMediaObject.getMediaType() == MediaType.VEDIO
							|| mMediaObject.getMediaType() == MediaType.MUSIC || req_type == 1)) {
				Logger.w(QZoneSsoHandler.TAG, "QQ空间上传图片失败将导致无客户端分享失败，请设置缩略图为url类型或者较小的本地图片...");
			}
		}
	}
}

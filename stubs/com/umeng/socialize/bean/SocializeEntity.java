package com.umeng.socialize.bean;

import java.util.HashMap;
import java.util.Map;

import com.umeng.socialize.media.UMediaObject;

/**
 * Stand-in for the umeng share SDK's entity that is shared (the SDK isn't in the tree): its
 * descriptor, text and media, media set for one platform, and the content of a shake share.
 */
public class SocializeEntity {
	/** What a shake share sends. */
	public static class ShakeContent {
		public String text;
		UMediaObject media;

		public UMediaObject getMedia() {
			return media;
		}
	}

	public String descriptor;
	String shareContent;
	UMediaObject shareMedia;
	ShareType shareType = ShareType.NORMAL;
	final Map<SharePlatform, UMediaObject> platformMedia = new HashMap<SharePlatform, UMediaObject>();
	final ShakeContent shakeContent = new ShakeContent();

	public String getShareContent() {
		return shareContent;
	}

	public UMediaObject getShareMedia() {
		return shareMedia;
	}

	public UMediaObject getPlatformMedia(SharePlatform platform) {
		return platformMedia.get(platform);
	}

	public ShareType getShareType() {
		return shareType;
	}

	public void setShareType(ShareType shareType) {
		this.shareType = shareType;
	}

	public ShakeContent getShakeContent() {
		return shakeContent;
	}
}

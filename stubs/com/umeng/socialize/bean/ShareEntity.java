package com.umeng.socialize.bean;

import com.umeng.socialize.media.UMediaObject;

/** Stand-in for the umeng share SDK's entity under the name its mail handler uses (the SDK isn't in the tree). */
public class ShareEntity extends SocializeEntity {
	public UMediaObject getMedia() {
		return getShareMedia();
	}
}

package com.umeng.socialize.media;

/** Stand-in for the umeng share SDK's media of a share (the SDK isn't in the tree). */
public interface UMediaObject {
	MediaType getMediaType();
}

package com.umeng.socialize.media;

/**
 * Stand-in for the umeng share SDK's image (the SDK isn't in the tree): an address on the web or a
 * file on the phone. isUrlMedia and isUrlImage, getUrl and getImageUrl are the same under the names
 * its handlers use.
 */
public class UMImage implements UMediaObject {
	private final String url;
	private final String path;

	public UMImage(String urlOrPath) {
		boolean web = urlOrPath != null && (urlOrPath.startsWith("http://") || urlOrPath.startsWith("https://"));
		url = web ? urlOrPath : null;
		path = web ? null : urlOrPath;
	}

	public MediaType getMediaType() {
		return MediaType.IMAGE;
	}

	public boolean isUrlMedia() {
		return url != null;
	}

	public boolean isUrlImage() {
		return isUrlMedia();
	}

	public String getUrl() {
		return url;
	}

	public String getImageUrl() {
		return getUrl();
	}

	public String getImagePath() {
		return path;
	}
}

package com.umeng.socialize.media;

/** Stand-in for the umeng share SDK's content set for SMS: text and image (the SDK isn't in the tree). */
public class SmsShareContent implements UMediaObject {
	private final String text;
	private final UMImage image;

	public SmsShareContent(String text, UMImage image) {
		this.text = text;
		this.image = image;
	}

	public MediaType getMediaType() {
		return MediaType.TEXT;
	}

	public String getText() {
		return text;
	}

	public UMImage getImage() {
		return image;
	}
}

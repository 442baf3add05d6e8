package com.umeng.socialize.media;

/** Stand-in for the umeng share SDK's content set for mail: subject, text and image (the SDK isn't in the tree). */
public class MailShareContent implements UMediaObject {
	private final String subject;
	private final String text;
	private final UMImage image;

	public MailShareContent(String subject, String text, UMImage image) {
		this.subject = subject;
		this.text = text;
		this.image = image;
	}

	public MediaType getMediaType() {
		return MediaType.TEXT;
	}

	public String getSubject() {
		return subject;
	}

	public String getText() {
		return text;
	}

	public UMImage getImage() {
		return image;
	}
}

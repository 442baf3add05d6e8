/*
 * Encodes the slice whole with java.util.Base64, ignoring finish, breaks the text every 76
 * characters, and copies the ASCII result into output, enlarging it when too short.
 */
package com.lanvilio.chinapay.core;

/**
 * Stand-in for the ChinaPay plug-in's Base64 encoder (flags as android.util.Base64's: NO_PADDING 1,
 * NO_WRAP 2, CRLF 4, URL_SAFE 8); lines of 76 characters each end with a line break.
 */
public class Base64Encoder {
	public byte[] output;
	public int outputLength;
	public final boolean doPadding;
	public final boolean doNewline;
	public final boolean doCr;
	private final boolean urlSafe;

	public Base64Encoder(int flags, byte[] output) {
		this.output = output;
		doPadding = (flags & 1) == 0;
		doNewline = (flags & 2) == 0;
		doCr = (flags & 4) != 0;
		urlSafe = (flags & 8) != 0;
	}

	public boolean process(byte[] input, int offset, int len, boolean finish) {
		byte[] chunk = new byte[len];
		System.arraycopy(input, offset, chunk, 0, len);
		java.util.Base64.Encoder encoder = urlSafe ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
		String text = (doPadding ? encoder : encoder.withoutPadding()).encodeToString(chunk);
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i < text.length(); i += 76) {
			lines.append(text, i, Math.min(text.length(), i + 76));
			if (doNewline) {
				lines.append(doCr ? "\r\n" : "\n");
			}
		}
		byte[] encoded = lines.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
		if (output == null || output.length < encoded.length) {
			output = new byte[encoded.length];
		}
		System.arraycopy(encoded, 0, output, 0, encoded.length);
		outputLength = encoded.length;
		return true;
	}
}

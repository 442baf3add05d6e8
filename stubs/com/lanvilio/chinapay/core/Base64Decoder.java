package com.lanvilio.chinapay.core;

/**
 * Stand-in for the ChinaPay plug-in's Base64 decoder (flags as android.util.Base64's: URL_SAFE 8);
 * it decodes into output, skipping line breaks and spaces, and sets outputLength.
 */
public class Base64Decoder {
	public byte[] output;
	public int outputLength;
	private final int flags;

	public Base64Decoder(int flags, byte[] output) {
		this.flags = flags;
		this.output = output;
	}

	public boolean process(byte[] input, int offset, int len, boolean finish) {
		String text = new String(input, offset, len, java.nio.charset.StandardCharsets.US_ASCII).replaceAll("\\s", "");
		byte[] decoded;
		try {
			decoded = ((flags & 8) != 0 ? java.util.Base64.getUrlDecoder() : java.util.Base64.getDecoder()).decode(text);
		} catch (IllegalArgumentException e) {
			return false;
		}
		if (decoded.length > output.length) {
			output = new byte[decoded.length];
		}
		System.arraycopy(decoded, 0, output, 0, decoded.length);
		outputLength = decoded.length;
		return true;
	}
}

/*
 * Base64 encoding and decoding helpers that size the output buffer up front and hand the byte work
 * to Base64Encoder and Base64Decoder, which read the flags.
 */
package com.lanvilio.chinapay.core;

import java.io.UnsupportedEncodingException;

public class Base64 {

	private Base64() { }

	public static byte[] decode(String str, int flags) {
		// The string is turned into bytes with the platform default charset.
		return decode(str.getBytes(), flags);
	}

	public static byte[] decode(byte[] input, int flags) {
		return decode(input, 0, input.length, flags);
	}

	public static byte[] decode(byte[] input, int offset, int len, int flags) {
		// len*3/4 is the largest possible decoded size, so 8 input bytes give a 6-byte buffer; a
		// false return from process means malformed input.
		Base64Decoder decoder = new Base64Decoder(flags, new byte[len*3/4]);

		if (!decoder.process(input, offset, len, true)) {
			throw new IllegalArgumentException("bad base-64");
		}

		//输出长度正好等于缓冲区长度时直接返回，
		//否则复制到长度正确的数组中。
		if (decoder.outputLength == decoder.output.length) {
			return decoder.output;
		} else {
			byte[] temp = new byte[decoder.outputLength];
			System.arraycopy(decoder.output, 0, temp, 0, decoder.outputLength);
			return temp;
		}
	}



	public static String encodeToString(byte[] input, int flags) {
		try {
			return new String(encode(input, flags), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}
	public static byte[] encode(byte[] input, int offset, int len, int flags) {
		Base64Encoder encoder = new Base64Encoder(flags, null);

		//每3个输入字节对应4个输出字节
		int output_len = len / 3 * 4;

		//未对齐输入的填充
		if (encoder.doPadding) {
			// With padding, len 10 gives 10/3*4 = 12 plus 4 = 16 bytes; without padding the single
			// leftover byte adds 2, giving 14.
			if (len % 3 > 0) {
				output_len += 4;
			}
		} else {
			switch (len % 3) {
			case 0: break;
			case 1: output_len += 2; break;
			case 2: output_len += 3; break;
			}
		}

		//加上换行符的长度，每57个输入字节一行
		if (encoder.doNewline && len > 0) {
			// One line end is added per started group of 57 input bytes, one or two bytes each, so
			// len 114 gives (113/57)+1 = 2 line ends and len 10 gives 1.
			output_len += (((len-1) / 57) + 1) *
					(encoder.doCr ? 2 : 1);
		}

		encoder.output = new byte[output_len];
		encoder.process(input, offset, len, true);

		assert encoder.outputLength == output_len;

		return encoder.output;
	}

	public static byte[] encode(byte[] input, int flags) {
		return encode(input, 0, input.length, flags);
	}
}

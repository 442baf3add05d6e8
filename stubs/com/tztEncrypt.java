package com;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the vendor's link cipher library (com.tztEncrypt), which can't be had: a reversible
 * AES cipher with a fixed key, so that TelneTia.Link and the stand-in trade server understand each
 * other. It does not interoperate with the real trade server.
 */
public class tztEncrypt {
	private static final byte[] KEY = "hxMoney-link-key".getBytes();

	public static byte[] enEncrypt(byte[] data) {
		return run(Cipher.ENCRYPT_MODE, data);
	}

	public static byte[] deEncrypt(byte[] data) {
		return run(Cipher.DECRYPT_MODE, data);
	}

	private static byte[] run(int mode, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(KEY, "AES"));
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

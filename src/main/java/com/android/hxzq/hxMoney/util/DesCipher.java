/*
 * Encrypts and decrypts with single DES under a key built from a fixed string. encryptDes turns a
 * String into Base64 text through Base64Encoder, while decryptDes takes raw cipher bytes and
 * returns raw plain bytes, so callers must Base64-decode first, including the spaces Base64Encoder
 * inserts. Both methods build the key and cipher anew on every call.
 */
package com.android.hxzq.hxMoney.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
	/**
	 * DESKeySpec uses the first 8 bytes of this string and throws InvalidKeyException if it yields
	 * fewer.
	 */
	private static final String secretKey = "DES_KEY_PLACEHOLDER";
	
	public static String encryptDes(String clearText) throws InvalidKeyException, 
	NoSuchAlgorithmException,InvalidKeySpecException,
	BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		SecureRandom sr = new SecureRandom();
		DESKeySpec dks = new DESKeySpec(secretKey.getBytes());
		
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES"); 
		SecretKey key = keyFactory.generateSecret(dks);
		
		// The bare "DES" transformation takes the provider's default mode and padding, and
		// decryptDes relies on getting the same one.
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, key, sr);
		// 正式执行加密操作
		 String enResult = Base64Encoder.encodeBase64(cipher.doFinal(clearText.getBytes()));
		return enResult;
	}
	
	public static byte[] decryptDes(byte[] encryptedData) throws InvalidKeyException,
	NoSuchAlgorithmException, InvalidKeySpecException,
	BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// DES算法要求有个可信任的随机数源
		SecureRandom sr = new SecureRandom();
		// 从原始密匙数据创建DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(secretKey.getBytes());
		// 创建一个密匙工厂，然后用它把DESKeySpec转换成
		// 一个SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
		SecretKey key = keyFactory.generateSecret(dks);
		
		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance("DES");
		// 用密匙初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, key, sr);
		
		byte[] deResult = cipher.doFinal(encryptedData);
		return deResult;
	}
}

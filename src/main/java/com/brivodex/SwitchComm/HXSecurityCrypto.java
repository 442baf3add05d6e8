/*
 * Static helpers that encrypt and decrypt files and strings through the JCE Cipher API and render
 * results as Base64 or hex. The stream methods copy commKey into a zeroed key buffer sized for the
 * algorithm, choose an IV of the matching block size and pump the input through the cipher in
 * HXSecurityHash.rwFileBlock chunks. encryptString and decryptString do the same with encryptKey
 * under AES/CBC and Base64, while encrypt and decrypt derive an AES key from a caller seed and
 * exchange hex text. encryptDES and decryptDES use the caller's key bytes directly as a DES key.
 */
package com.brivodex.SwitchComm;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HXSecurityCrypto {
	/**
	 * IVs sized for 8-byte-block ciphers (DES, DESEDE) and 16-byte-block AES; the string and DES
	 * methods use these fields.
	 */
	private static byte[] commiv8  = {0,1,2,3,4,5,6,7};
	private static byte[] commiv16 = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15};
	/**
	 * Key sources copied byte by byte into fixed-size key buffers: commKey serves the stream
	 * methods, encryptKey the string methods.
	 */
	private static String commKey="~!@#$%^&*()_+QWERTYUIOP1234567890";
	private static String encryptKey="*&%#@()_)+0986$#2#$%63@*&……%￥#320";
	
	//基本字符拷贝
	public static void CopyByte(byte[] src,byte[] objbyte,int maxCopyNum){
		// Copies from index 0 of both arrays; a maxCopyNum of zero or less means as many bytes as
		// both hold, e.g. src of 10 and objbyte of 8 bytes copy 8 with -1 and 5 with 5. A null
		// array makes this a no-op.
		if (src!=null && objbyte!=null){
			int ci=maxCopyNum;
			if (maxCopyNum<=0) ci=min(src.length,objbyte.length);
			else ci=min(min(maxCopyNum,src.length),objbyte.length);
			for(int i=0;i<ci;i++)
				objbyte[i]=src[i];
		}
	}
	//销毁字符代码
	public static void ZeroByte(byte[] obj){
		// Key buffers are cleared this way before the key string is copied in, so bytes past the
		// copied part are 0.
		if (obj!=null){
			for(int i=0;i<obj.length;i++)
				obj[i]=0;
		}
	}
	
	//对称加密算法 --------------------------------------------------------------------------------------------------
	//cryptMode  :  Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE
	//InputStream:  文件流
	//cryptType  :  AES , DES , DESEDE
	//cryptPodding: ECB/NoPadding, CBC/PKCS5Padding
	public static String cryptoStream(int cryptMode,InputStream in,FileOutputStream out,String cryptType,String cryptPodding) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		// These locals shadow the static IV fields; a new Java byte array starts zero-filled, so
		// the IV here comes from neither field.
		byte[] commiv8=new byte[8];
		byte[] commiv16=new byte[16];
		if (cryptType=="DESEDE") ZeroByte(commiv16);	//DESEDE算法向量用0填充
		// 32 bytes fit an AES-256 key; DES and DESEDE replace it below with the 8 and 24 bytes
		// those algorithms take.
		byte[] byteSourceKey=new byte[32];	//申明密钥KEY存储数组，长度32足够
		IvParameterSpec iv=new IvParameterSpec(commiv16);	//申明向量内容
		if (cryptType.startsWith("DES")){  //如果是DES类型算法
			iv=new IvParameterSpec(commiv8);
			byteSourceKey=new byte[cryptType.equals("DESEDE")?24:8];
		}
		ZeroByte(byteSourceKey);
		// getBytes uses the platform default charset; the key is the leading bytes of that
		// encoding, cut or padded with zeros to the buffer length.
		CopyByte(commKey.getBytes(),byteSourceKey,-1);
		SecretKeySpec keySpec = new SecretKeySpec(byteSourceKey, cryptType);	//初始化密钥数据字典
		Cipher cipher = Cipher.getInstance(cryptType+ "/" +cryptPodding);	//构造Cipher对象
		// ECB takes no IV, so it is initialised with the key alone; every other mode gets the
		// block-sized IV.
		if (cryptPodding.startsWith("ECB"))
			cipher.init(cryptMode, keySpec);
		else
			cipher.init(cryptMode, keySpec, iv);	//初始化算法模式系统
		byte[] buf=new byte[HXSecurityHash.rwFileBlock];
		int size;
		byte[] vfinal=null;
		// update can return null while less than a block is buffered, so only non-null output is
		// written.
		while ( (size = in.read(buf,0,HXSecurityHash.rwFileBlock) ) > 0 ){
			vfinal = cipher.update(buf,0,size);
			if (vfinal!=null) out.write(vfinal,0,vfinal.length);
		}
		// doFinal emits the last block and adds or strips padding; a wrong key, mode or truncated
		// input can raise BadPaddingException or IllegalBlockSizeException here. Neither stream is
		// closed.
		vfinal = cipher.doFinal();
		out.write(vfinal,0,vfinal.length);
		// Returns "" on success; failures surface as the declared exceptions.
		return "";
	}
	public static void TestCrypto(){
	}
	
	//Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE
	public static String encryptFileInput(int Ecrymode,FileInputStream in,FileOutputStream out,String cryptType,String cryptPodding) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		// Same steps as cryptoStream, limited to a FileInputStream and without the DESEDE IV
		// branch.
		byte[] commiv8=new byte[8];
		byte[] commiv16=new byte[16];
		byte[] byteSourceKey=new byte[32];
		IvParameterSpec iv=new IvParameterSpec(commiv16);
		if (cryptType.startsWith("DES")){
			iv=new IvParameterSpec(commiv8);
			byteSourceKey=new byte[cryptType.equals("DESEDE")?24:8];
		}
		ZeroByte(byteSourceKey);
		CopyByte(commKey.getBytes(),byteSourceKey,-1);
		SecretKeySpec keySpec = new SecretKeySpec(byteSourceKey, cryptType);
		Cipher cipher = Cipher.getInstance(cryptType+ "/" +cryptPodding);
		if (cryptPodding.startsWith("ECB"))
			cipher.init(Ecrymode, keySpec);
		else
			cipher.init(Ecrymode, keySpec, iv);
		byte[] buf=new byte[HXSecurityHash.rwFileBlock];
		int size;
		byte[] vfinal=null;
		while ( (size = in.read(buf,0,HXSecurityHash.rwFileBlock) ) > 0 ){
			vfinal = cipher.update(buf,0,size);
			if (vfinal!=null) out.write(vfinal,0,vfinal.length);
		}
		vfinal = cipher.doFinal();
		out.write(vfinal,0,vfinal.length);
		return "";
	}
	/**
	 * AES/CBC with the static commiv16 IV and a 32-byte key built from encryptKey; the ciphertext
	 * comes back as Base64 text.
	 */
	public static String encryptString(String str){
		try {
			byte[] byteSourceKey=new byte[32];
			IvParameterSpec iv=new IvParameterSpec(commiv16);
			ZeroByte(byteSourceKey);
			CopyByte(encryptKey.getBytes(),byteSourceKey,-1);
			SecretKeySpec keySpec = new SecretKeySpec(byteSourceKey, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
			byte[] encrypted = cipher.doFinal(str.getBytes());
			str =Base64.encode(encrypted);
		} catch (Exception e) {
		}
		// Any exception is swallowed and str is returned as passed in, e.g. null stays null.
		return str;
	}
	/**
	 * Reverses encryptString: Base64-decodes, decrypts with the same key and IV, and builds text
	 * with the default charset.
	 */
	public static String decryptString(String str){
		try {
			IvParameterSpec iv=new IvParameterSpec(commiv16);
			byte[] byteSourceKey=new byte[32];
			ZeroByte(byteSourceKey);
			CopyByte(encryptKey.getBytes(),byteSourceKey,-1);
			SecretKeySpec keySpec = new SecretKeySpec(byteSourceKey, "AES");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
			byte[] byteString=Base64.decode(str);
			byteString = cipher.doFinal(byteString);
			str = new String(byteString);
		} catch (Exception e) {
		}
		// On any exception the Base64 input itself is returned.
		return str;
	}
	//AES加密算法，密钥由种子生成 --------------------------------------------------------------------------------------------------
	public static String encrypt(String seedKey, String cleartext) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] rawKey = getRawKey(seedKey.getBytes());
		byte[] result = encrypt(rawKey, cleartext.getBytes());
		// getHexString gives two uppercase characters per byte.
		return HXSecurityHash.getHexString(result);
	}
	public static String decrypt(String seedKey, String encrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		byte[] rawKey = getRawKey(seedKey.getBytes());
		byte[] enc = HXSecurityHash.getByteByHex(encrypted);
		byte[] result = decrypt(rawKey, enc);
		return new String(result);
	}
	/**
	 * Feeds a SHA1PRNG seeded with the caller's bytes into a 128-bit AES KeyGenerator; decrypt
	 * recovers text only when the running provider yields the same key for the same seed.
	 */
	private static byte[] getRawKey(byte[] seed) throws NoSuchAlgorithmException {
	   KeyGenerator kgen = KeyGenerator.getInstance("AES");
	   SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
	   sr.setSeed(seed);
	   kgen.init(128, sr);
	   SecretKey skey = kgen.generateKey();
	   return skey.getEncoded();
	}
	private static byte[] encrypt(byte[] raw, byte[] clear) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
	   SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
	   // Plain "AES" leaves mode and padding to the provider's default, so both ends need
	   // providers with the same default.
	   Cipher cipher = Cipher.getInstance("AES");
	   cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
	   return cipher.doFinal(clear);
	}
	private static byte[] decrypt(byte[] raw, byte[] encrypted) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
	   SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
	   Cipher cipher = Cipher.getInstance("AES");
	   cipher.init(Cipher.DECRYPT_MODE, skeySpec);
	   return cipher.doFinal(encrypted);
	}
	
	//DES加密   --------------------------------------------------------------------------------------------------
	public static String encryptDES(String encryptString,String encryptKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		// Uses the static commiv8 IV; the encryptKey parameter shadows the static field, so the
		// caller's key is used.
		IvParameterSpec zeroIv= new IvParameterSpec(commiv8);
		SecretKeySpec key= new SecretKeySpec(encryptKey.getBytes(),"DES");
		Cipher cipher= Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key,zeroIv);
		byte[] encryptedData= cipher.doFinal(encryptString.getBytes());
		return Base64.encode(encryptedData);
	}

	public static String decryptDES(String decryptString,String decryptKey) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		// Expects Base64 text as produced by encryptDES.
		byte[] byteMi=Base64.decode(decryptString);
		IvParameterSpec zeroIv= new IvParameterSpec(commiv8);
		SecretKeySpec key= new SecretKeySpec(decryptKey.getBytes(),"DES");
		Cipher cipher= Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE,key,zeroIv);
		byte decryptedData[]= cipher.doFinal(byteMi);
		return new String(decryptedData);
	}
	
	//数据类型变换处理   --------------------------------------------------------------------------------------------------
	public static String toHex(String txt) {
	    // Uppercase hex of the text's default-charset bytes, e.g. "A" gives "41".
	    return HXSecurityHash.getHexString(txt.getBytes());
	}	
	public static String fromHex(String hex) {
		// Inverse of toHex; getByteByHex ignores an odd trailing digit.
		return new String(HXSecurityHash.getByteByHex(hex));
	}
	
	//基本数值方法  --------------------------------------------------------------------------------------------------
	public static int max(int i,int j){
		int res=i;
		if (i<j) res=j;
		return res;
	}
	/**
	 * CopyByte uses this to bound the copy length.
	 */
	public static int min(int i,int j){
		int res=i;
		if (i>j) res=j;
		return res;
	}

}

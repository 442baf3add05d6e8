/*
 * Hashes strings and streams with MessageDigest and converts between byte arrays and hex text.
 * Every digest goes through getString, whose format follows the shared outputHex flag, and stream
 * reads use rwFileBlock, which HXSecurityCrypto also takes as its chunk size. getCryptInfo prints
 * the installed providers and their algorithm names to standard output.
 */
package com.brivodex.SwitchComm;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.Iterator;
import java.util.Set;

public class HXSecurityHash {
	/**
	 * Uppercase digits, so all hex produced here is uppercase.
	 */
	private static final String HEX = "0123456789ABCDEF";
	
	//输出设置，输出结果是16进制还是文本,默认16进制输出
	public static int rwFileBlock=4096;	//读文件流分成块的大小
	/**
	 * Global switch read by getString on every call: true gives hex, false gives signed decimal
	 * bytes run together.
	 */
	public static boolean outputHex=true;
	  
	public static void TestHash(){
	}
	private static void appendHex(StringBuffer sb, byte b) {
		// Masking after the shift drops sign extension: byte -85 (0xAB) gives nibbles 10 and 11,
		// so "AB".
		sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
	}
	public static byte[] getByteByHex(String xString) {
	    // Two characters per byte, so an odd last character is ignored, e.g. "0AFF1" gives {10,
	    // -1}; byteValue wraps 255 to -1, and a non-hex pair throws NumberFormatException.
	    byte[] byteString=new byte[xString.length()/2];
	    for(int i=0;i<byteString.length;i++){
	        byteString[i]=Integer.valueOf(xString.substring(i*2, i*2+2),16).byteValue();
	    }
	    return byteString;
	}
	
	public static void getCryptInfo() {

		//--显示所有加密服务提供者对象
		System.out.println("【【-------列出加密服务提供者-----");
		Provider[] providers = Security.getProviders();   
		for (int i = 0; i < providers.length; i++) {
		System.out.println("Provider:" + providers[i].getName() + " - version:" + providers[i].getVersion());
		}
		//--列出系统支持的消息摘要算法
		System.out.println("-------列出系统支持的消息摘要算法：");
		// Each section below repeats this query for another service type.
		Set<String> mds = Security.getAlgorithms("MessageDigest");   
		Iterator<String> iterator =mds.iterator();   
		while (iterator.hasNext()) {
		System.out.println(iterator.next());
		}
		//--列出系统支持的Cipher
		System.out.println("-------列出系统支持的Cipher：");
		Set<String> ciphers = Security.getAlgorithms("Cipher");   
		for(String cipher: ciphers) {   
		System.out.println(cipher);
		}   
		//--列出系统支持的Signature
		System.out.println("-------列出系统支持的Signature：");
		Set<String> signs = Security.getAlgorithms("Signature");   
		for(String sign: signs) {   
		System.out.println(sign);
		}
		//--列出系统支持的KeyStore
		System.out.println("-------列出系统支持的KeyStore：");
		Set<String> keyStores = Security.getAlgorithms("KeyStore");   
		for(String ks: keyStores) {   
		System.out.println(ks);
		}   
		//--列出系统支持的生成公钥和私钥对的算法！
		System.out.println("-------列出系统支持的生成公钥和私钥对的算法：");
		Set<String> kPGs = Security.getAlgorithms("KeyPairGenerator");   
		for(String kpg: kPGs) {   
		System.out.println(kpg);
		}
		System.out.println("-------列出加密服务提供者-----】】");
	}
	public static String getFileInputHash(FileInputStream fi,String hashAlgName) throws IOException, NoSuchAlgorithmException{
	    MessageDigest md=MessageDigest.getInstance(hashAlgName);
	    if (md!=null) {
	    	byte[] buf=new byte[rwFileBlock];
	    	int sz=0;
			// Reads until read returns 0 or -1; the stream is left open at its end.
			while ((sz=fi.read(buf))>0){
				md.update(buf, 0, sz);
			}
			return getString(md.digest());
	    }
	    return "";
	}
	public static String getHash(String clearString,String hashAlgName) throws NoSuchAlgorithmException {
		MessageDigest md=MessageDigest.getInstance(hashAlgName);
		if (md==null) return "";
		// Uses the platform default charset, so the same text can hash differently where that
		// default differs.
		md.update(clearString.getBytes() );
		return getString(md.digest());
	}
	public static String getHexString(byte[] raw) {
		if (raw!=null){
			// Presized to two characters per byte.
			StringBuffer sb = new StringBuffer(2 * raw.length);
			for (int i = 0; i < raw.length; i++) {
				appendHex(sb,raw[i]);
				}
			return sb.toString();
		}
		// Null input gives "" instead of throwing.
		return "";
	} 
	public static String getInputStreamHash(InputStream ism,String hashAlgName) throws IOException, NoSuchAlgorithmException{
	    MessageDigest md=MessageDigest.getInstance(hashAlgName);
	    if (md!=null) {
	    	byte[] buf=new byte[rwFileBlock];
	    	int sz=0;
			// Same loop as getFileInputHash, for any InputStream.
			while ((sz=ism.read(buf))>0){
				md.update(buf, 0, sz);
			}
			return getString(md.digest());
	    }
	    return "";
	}
	public static String getMD5(String clearString) throws NoSuchAlgorithmException {
		return getHash(clearString,"MD5");
	}
	public static String getSHA(String clearString) throws NoSuchAlgorithmException{
		// A SHA-1 digest is 20 bytes, 40 hex characters.
		return getHash(clearString,"SHA-1");
	}
	/**
	 * Formats a digest per outputHex, e.g. bytes {-1, 16} give "FF10" as hex or "-116" as decimal
	 * text.
	 */
	private static String getString(byte[] raw) {
		//------如果直接输出文本-----------------------------------------
		if (outputHex==false){
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < raw.length; i++) {
				// Each byte is appended as a signed decimal with no separator.
				sb.append(raw[i]);
			}
			return sb.toString();
		} 
		//------或者输出16进制字符串--------------------------------------
		else {
			return getHexString(raw);
		}
	}
}

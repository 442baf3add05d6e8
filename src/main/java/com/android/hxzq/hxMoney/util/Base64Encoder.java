/*
 * Turns a byte array into Base64 text with the standard alphabet: each three bytes form a 24-bit
 * value that yields four 6-bit characters, and a one- or two-byte tail is padded with '='. Unlike
 * plain Base64, it also writes a space after every 15 groups.
 */
package com.android.hxzq.hxMoney.util;

class Base64Encoder {
	private static final char[] base64Alphabet = {'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q',
		'R','S','T','U','V','W','X','Y','Z','a','b','c','d','e','f','g','h','i','j','k','l','m','n',
		'o','p','q','r','s','t','u','v','w','x','y','z','0','1','2','3','4','5','6','7','8','9','+',
		'/'};
	
    public static String encodeBase64(byte[] content) {
    	// 输入的字节长度
		int encodeLength = content.length;
		//  建立一个新的StringBuffer
		StringBuffer buffer =  new StringBuffer(content.length * 3 / 2);
		 // total长度减3
		int stopConstant = encodeLength - 3;
		 // 当前的位置
		int I = 0;
		 // 当前行已写入的组数
		int lineLength = 0;
		 // 还剩至少3个字节
		while(I <= stopConstant) {
			// Masking with 0xff undoes sign extension, so a byte such as 0x80 adds only its own 8
			// bits.
			int bits = ((content[I]&0xff)<<16) | ((content[I+1]&0xff)<<8) | (content[I+2] & 0xff);
			// 建个四个字符
			buffer.append(base64Alphabet[(bits >> 18) & 0x3f]); // 第1个字符
			buffer.append(base64Alphabet[(bits >> 12) & 0x3f]); // 第2个字符
			buffer.append(base64Alphabet[(bits >> 6) & 0x3f]); // 第3个字符
			buffer.append(base64Alphabet[bits & 0x3f]); // 第4个字符
			I += 3;
			// 每15组（60个字符）后插入一个空格
			if(  (lineLength++)  >= (14)){	
					lineLength = 0;
					buffer.append(" "); 
			}
		}
		// Tail example: "Ma" gives bits 0x4D6100 and "TWE=", while a lone "M" gives "TQ=="; empty
		// input skips every branch and returns "".
		if( I == ( (0 + encodeLength) - 2) ) {
			// 剩两个了
			int bits = ((content[I]&0xff)<<16) | ((content[I+1]&0xff)<<8);
			buffer.append( base64Alphabet[(bits>>18)&0x3f ]);
			buffer.append( base64Alphabet[(bits>>12)&0x3f ]);
			buffer.append( base64Alphabet[(bits>>6) &0x3f ]);
			buffer.append( "=" );
		}
		else if( I == ( (0 + encodeLength) - 1) )   { // 只剩一个字符
			int bits = ((content[I]&0xff)<<16);
			buffer.append( base64Alphabet[ (bits>>18) & 0x3f ]);
			buffer.append( base64Alphabet[ (bits>>12) & 0x3f ]);
			buffer.append("==");
		}
		return buffer.toString();
    }
}

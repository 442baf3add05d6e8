/*
 * A byte buffer with static helpers that encode little-endian integers, length-prefixed UTF-8
 * strings and name/value fields, plus a helper that splits a separated string.
 */
package TelneTia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 内存流：按 2013 协议的小端格式写入整数、字符串和数据项。
 */
public class TStream extends ByteArrayOutputStream {

	public static void WriteInt(TStream stream, int value, int len) throws IOException {
		for (int i = 0; i < len; i++) {
			// Low byte first: WriteInt(s, 0x1234, 2) writes 0x34, then 0x12; bytes beyond len are
			// dropped.
			stream.write((value >> (i * 8)) & 0xff);
		}
	}

	public static void WriteUTF2(TStream stream, String value) throws IOException {
		byte[] data = value.getBytes("UTF-8");
		// The 2-byte prefix keeps only the low 16 bits of the UTF-8 byte count.
		WriteInt(stream, data.length, 2);
		stream.write(data);
	}

	public static void WriteFieldUTF(TStream stream, String name, byte[] value) throws IOException {
		WriteUTF2(stream, name);
		WriteInt(stream, value.length, 4);
		stream.write(value);
	}

	public static String[] getGyArray(String value, char separator) {
		ArrayList<String> items = new ArrayList<String>();
		if (value != null) {
			// split treats the separator as a regular expression and empty pieces are skipped, so
			// "a,,b," with ',' gives [a, b]; null input gives an empty array.
			for (String item : value.split(String.valueOf(separator))) {
				if (item.length() > 0) {
					items.add(item);
				}
			}
		}
		return items.toArray(new String[items.size()]);
	}
}

package TelneTia;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class HS2013{
	/*函数 GetBuffer()
    	参数 无参数
		返回值为 byte[] : 当前所有的数据转换为 指定特征值的 Buffer（外发Buffer）
    	函数功能描述：按照协议把所有的项（含KeyName，KeyValue Buffer两部分）放入一个Buffer中返回，可以用于发送给服务接口
	*/
	public final byte[] GetBuffer() {
		TStream nMemStream = new TStream();
		try {
			NameValue nNameValue;
			for (Map.Entry item : (Set<Map.Entry>) mHS2013.entrySet()) {
				nNameValue = (NameValue) item.getValue();
				// Items are written in HashMap iteration order, so field order in the buffer is
				// not the order they were set.
				TStream.WriteFieldUTF(nMemStream, nNameValue.Name, nNameValue.Value);
			}
		} catch (Exception e) {
			Log.i("HS2013", "GetBuffer失败！");
		}
		return nMemStream.toByteArray();
	}
	
	/*函数 GetBytes(String key)
	    参数 key : 该项的名称
		返回值为 binary : 空 不存在Item，存在Item时：Item的值的Buffer
    	函数功能描述：取得二进制的Item值的方法
	*/
	public final byte[] GetBytes(String key) {
		byte[] ret = null;
		if (key == null) {
			return null;
		}
		// Keys are lowercased with the same locale on every get, set and remove, so lookups ignore
		// case.
		NameValue item = (NameValue) mHS2013.get(key.toLowerCase(Locale.CHINA));
		if (item != null) {
			ret = item.Value;
		}
		return ret;
	}
	
	/*函数 GetInt(String key)
	    参数 key : 该项的名称
		返回值为 int : Int值
    	函数功能描述：取得Item数值的方法
	*/
	public final int GetInt(String key) {
		return GetInt(key, 0);
	}
	
	/*函数 GetInt(String key,int default)
	    参数 key : 该项的名称
	    	  default：默认值
		返回值为 int : Item的数值
    	函数功能描述：如果存在且可转换为整数则取Item值，否则返回默认值
	*/
	public final int GetInt(String key, int res) {
		if (key != null) {
			String s = GetString(key);
			try {
				// A missing key yields "" from GetString, which fails to parse, so the default is
				// returned.
				return Integer.parseInt(s);
			} catch (Exception e) {
				// 转换失败时返回默认值
			}
		}
		return res;
	}
	
	/*函数 GetKeyName(String key)
	    参数 Key : 项的关键字
    	返回值为 String :存在 Keyname  否则 为空
    	函数功能描述：返回存在的Key原名
	*/		
	public final String GetKeyName(String key) {
		// A null key throws here, unlike the other getters, which return a default.
		NameValue item = (NameValue) mHS2013.get(key.toLowerCase(Locale.CHINA));
		if (item != null)
			return item.Name;
		else
			return null;
	}
	
	/*函数 GetString(String key)
	    参数 Key : 项的关键字
    	返回值为 String :存在 返回字符串 否则 为空
    	函数功能描述：返回存在的字符串
	*/
    public final String GetString(String key) {
    	return GetString(key, "");
    }
    
    /*函数 GetString(String key, String defaulttxt)
	    参数 key : 该项的名称
	    	 defaulttxt：默认值
		返回值为 String : Item的字符串数值
    	函数功能描述：如果存在取Item值，否则返回默认值字符串
	*/
    public final String GetString(String key, String defaulttxt) {
    	if(key == null)
    		return defaulttxt;
		String ret = defaulttxt;
		NameValue item = (NameValue) mHS2013.get(key.toLowerCase(Locale.CHINA));
		if (item != null){
			try {
				// The bytes are decoded as UTF-8 whether they were stored as a string or as raw
				// bytes.
				ret = new String(item.Value,"UTF-8");
			} catch (Exception e) {
				Log.i("HS2013", "UTF-8编码失败,返回默认值！");
			}
		}
		return ret;
	}
    
    /*函数 SetBuffer(Buffer SrcBuffer)
	    参数 SrcBuffer : 特征数据所存放的Buffer
    	返回值为 void 
    	函数功能描述：把特征数据所存放的Buffer参数用于本类，按照特定的存储方式，解析Buffer到当前类，自动初始化Items
	*/
	public final void SetBuffer(byte[] packbuf) {
		// Parsed items are merged into the existing map and overwrite keys they share; nothing is
		// cleared first.
		Data2HS2013 Data = new Data2HS2013(this, packbuf);
		Data.GetData(this);
	}
	
	/*函数 SetBytes(String key, byte[] value)
	    参数 key : 该项的名称
	    	 value：binarry 需要添加的值，为空时删除该项
    	返回值为 void
    	函数功能描述：按照指定特征参数放入一个新的Item到当前类中
	*/
	public final void SetBytes(String key, byte[] value) {
		NameValue item;
		if (key != null) {
			if (value == null) {
				// A null value removes the key, so an item never holds a null Value.
				mHS2013.remove(key.toLowerCase(Locale.CHINA));
			} else {
				item = new NameValue(key, value);
				mHS2013.put(key.toLowerCase(Locale.CHINA), item);
			}

		}
	}
	
	/*函数 SetInt(String key, int value)
	    参数 key : 该项的名称
	    	 value：需要添加的整形值
    	返回值为 void
    	函数功能描述：按照指定特征参数放入一个新的字符串Item到当前类中
	*/
	public final void SetInt(String key, int intvalue) {
		SetString(key, Integer.toString(intvalue));
	}
	
	/*函数 SetString(String key, String value)
	    参数 key : 该项的名称
	    	 value：需要添加的字符串值，为空时删除该项
    	返回值为 void
    	函数功能描述：按照指定特征参数放入一个新的字符串Item到当前类中
	*/
	public final void SetString(String key, String value) {
		NameValue item;
		if (key != null) {
			if (value == null) {
				mHS2013.remove(key.toLowerCase(Locale.CHINA));
			} else {
				byte[] byteValue;
				try {
					byteValue = value.getBytes("UTF-8");
				} catch (Exception e) {
					Log.i("HS2013", "UTF-8编码失败,直接存入！");
					// Falls back to the platform charset when UTF-8 is rejected.
					byteValue = value.getBytes();
				}
				item = new NameValue(key, byteValue);
			    mHS2013.put(key.toLowerCase(Locale.CHINA), item);
			}
		}
	}

	/**
	 * Maps lowercased key to NameValue, which keeps the original name.
	 */
	public HashMap mHS2013 = new HashMap<>(); //Items对象(key:name为小写字符)

	static final class Data2HS2013 {

			final HS2013 this$0;

	        private byte[] RecData; //收到数据(收到的完整的数据包)
			private int m_nRedDataLen; //Name,Length,Value

	        public Data2HS2013(HS2013 owner, byte[] pBuffer) {
	        	this.this$0 = owner;
	        	m_nRedDataLen = 0;
	            this.RecData = pBuffer;
	        }

			private int getInt(int offset, int len) {
				int ret = 0;
				byte b;
				for (int i = 0; i < len; i++) {
					b = RecData[i + offset];
					// Little-endian: byte i lands at bits 8*i and up. Bytes 0x10 0x00 give 16.
					ret += ((b & 0x0F) << i * 8) + (((b >> 4) & 0x0F) << (i * 8 + 4));
				}
				// Every read advances the cursor by len bytes.
				m_nRedDataLen += len;
				return ret;
			}

			private byte[] GetItemBytes() {
				byte[] ret = null;
		        int nLen;
		        // With fewer than 4 bytes left, the remaining bytes count as the value length and no
		        // length field is read.
		        if (RecData.length - m_nRedDataLen >= 4) { //长度四位:NV
		        	nLen = getInt(m_nRedDataLen, 4);
		        } else {
		        	nLen = RecData.length - m_nRedDataLen;
		        }
		        if (nLen > 0) { //字节数组大小
		        	if (RecData.length - m_nRedDataLen >= nLen) {
			            ret = new byte[nLen];
			            System.arraycopy(RecData, m_nRedDataLen, ret, 0, nLen);
			            m_nRedDataLen = m_nRedDataLen + nLen;
		        	} else {
			            ret = new byte[RecData.length - m_nRedDataLen];
			            System.arraycopy(RecData, m_nRedDataLen, ret, 0, ret.length);
			            m_nRedDataLen = RecData.length;
		        	}
		        } else {
		        	ret = null;
		        }
		        return ret;
		    }

			private String GetItemName() throws UnsupportedEncodingException {
				String ret = null;
				int nLen;
		        // A name needs a 2-byte length; without one, parsing stops.
		        if (RecData.length - m_nRedDataLen >= 2) { //长度两位:KS+NS
		        	nLen = getInt(m_nRedDataLen, 2);
		        } else {
		        	return ret;
		        }
				if (nLen > 0) { //字符串
					// If the name runs past the end, null is returned and parsing stops.
					if (RecData.length - m_nRedDataLen >= nLen) {
						byte[] buf = new byte[nLen];
						System.arraycopy(RecData, m_nRedDataLen, buf, 0, nLen);
						m_nRedDataLen = m_nRedDataLen + nLen;
						ret = new String(buf,"UTF-8");
					}
				} else if (nLen == 0) {
						ret = "";
				}
				return ret;
			}

			public void GetData(HS2013 pHS2013) {
				int packbufLength = RecData.length;
				try {
					// Stream layout: 2-byte name length, name, 4-byte value length, value.
					while (m_nRedDataLen < packbufLength) {
						String strName = GetItemName(); //Name
						if (strName == null)
							break;
						byte[] buf = GetItemBytes(); //Value
						if (buf != null) //不为空添加到items中
						    pHS2013.SetBytes(strName, buf);
					}
				} catch (Exception e) {
					Log.i("HS2013", "GetData失败！"+e.getMessage());
				}
				// The buffer is released after one pass, so GetData can run only once.
				RecData = null;
			}
		}
}

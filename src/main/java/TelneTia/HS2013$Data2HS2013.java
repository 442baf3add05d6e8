package TelneTia;

import android.util.Log;

import java.io.UnsupportedEncodingException;

final class HS2013$Data2HS2013 {
   
		final HS2013 this$0;

        private byte[] RecData; //收到数据(收到的完整的数据包)
		private int m_nRedDataLen; //Name,Length,Value

        public HS2013$Data2HS2013(HS2013 owner, byte[] pBuffer) {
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

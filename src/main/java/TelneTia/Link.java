/*
 * Runs a background thread that sends queued Request objects to one of a '&'-separated list of
 * servers over a plain or SSL socket, optionally through an HTTP proxy, and hands each reply to
 * the sent request with the same request number. Callers queue requests with addAction, which
 * wakes the thread. run sends every queued request and moves it to the sent list, then polls the
 * socket and parses framed replies until that list is empty, then idles up to 59 s and sends a
 * heartbeat. Bodies over 512 bytes are deflated, then encrypted with tztEncrypt, and framed with a
 * 2013 marker, a length, an action, the request number and IntactToServer; replies are unpacked in
 * reverse. The two request lists are guarded by the Link monitor, while the socket fields are also
 * changed by the connectivity receiver and QuitLink.
 */
package TelneTia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.tztEncrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class Link extends Thread {
    private static final String CommErrorMessage = "请检查网络通讯状态是否良好！";

    private static final String ConnectError = "连接服务器失败，请检查网络通讯状态是否良好！";
    private static final int OneConnectOutTime = 5000; // 单次连接超时时间

    private static final String OutTimeError = "等待应答超时，请检查网络通讯状态是否良好！";
    private static final String NetworkError = "网络似乎是不通的！";
    private static final String ReadError = "接收数据失败，请检查网络通讯状态是否良好！";
    private static final String WriteError = "发送数据失败，请检查网络通讯状态是否良好！";
    /**
     * Serves both as the reply deadline in checkReSend and as the socket read timeout set in
     * connect, so a blocking read gives up after the same 20 s.
     */
    private static final int RecOutTime = 20000;

    /**
     * SendTcpData keeps retrying connect and write until this many ms have passed since the
     * request's nSendTime.
     */
    private static final int TotalConnectOutTime = 10000;// 总连接超时时间

    private static String Version = "1.00.008"; // 版本号

    /**
     * Static, so it is filled from the first Context given and shared by every Link instance.
     */
    private static ConnectivityManager conManager = null; // 网络状态管理器
    /**
     * Requests already written to the socket and waiting for a reply; an entry leaves on its
     * reply, on a timeout in checkReSend, or when a clear method fails it.
     */
    private ArrayList m_pSendedReqList = new ArrayList(); // 发送到服务器的数据
    /**
     * FIFO queue of requests not yet written; run removes the head only after SendData returns, so
     * it counts toward addAction's size limit while it is being sent.
     */
    private ArrayList m_pReqList = new ArrayList(); // 待发送到服务器的数据
    private String AddrList = ""; // 服务器列表
    private String Address = ""; // 当前服务器地址

    /**
     * Index into the split address list that the next changeAddress call will use.
     */
    private int AddressIndex = 0; // 地址索引

    private int port = 7778; // 当前服务器端口
    private boolean IsSSL = false; // 是否需要SSL协议

    boolean IsProxy = false; // 是否需要代理

    private String ProxyAddress = "10.0.0.172"; // 代理地址

    /**
     * Set true after a full packet is received so reconnects stay on the working address; set
     * false after a send failure so the next connect rotates to another address.
     */
    private boolean ReConnectSameAddress = false; // 是否尝试反复连接同一地址

    /**
     * Set by SetAddrList while a socket is open, so run closes the connection and restarts the
     * address rotation only once it is idle.
     */
    private boolean NeedClose = false;

    Socket m_Socket = null; // 连接套接字
    private InputStream MyInputStream = null; // 输入流
    private OutputStream MyOutputStream = null; // 输出流

    /**
     * Zero means nothing has been received since start or since the last connectivity change;
     * connect and SendTcpData both read it.
     */
    long LastRecTime = 0; // 最后一次接收到的时间

    private boolean bRun = true; // 运行

    private BroadcastReceiver mNChangeReceiver; // 网络管理状态变化接收器

    /**
     * Taken from each parsed reply and echoed in every later outgoing packet.
     */
    private String IntactToServer = "";

    @SuppressWarnings("deprecation")
    public Link(Context pContext, String _AddrList, int _Port, int _IsSSL) {
        if (conManager == null) {
            conManager = (ConnectivityManager) pContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (mNChangeReceiver == null) {
            mNChangeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                        // Runs on the thread that delivers broadcasts, not on the Link thread, so
                        // it only drops the socket and resets state for the next connect.
                        if (m_Socket != null) {
                            closeConnection();
                        }
                        if (IsProxy) {
                            IsProxy = CheckProxy();
                        }
                        // Resetting to 0 makes a proxied connection reconnect on next use and lets
                        // SendTcpData consider WAP mode again.
                        LastRecTime = 0;
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION);
            pContext.registerReceiver(mNChangeReceiver, intentFilter);
        }
        port = _Port;
        IsSSL = _IsSSL == 1 ? true : false;
        AddrList = _AddrList;
        // The thread begins running here, after port, IsSSL and AddrList are set.
        start();
        log("LinkStart! Version=" + Version);
    }

    /**
     * Builds the HTTP POST header sent before each packet in proxy mode; Content-Length is the
     * framed packet length and Host is the current server, not the proxy.
     */
    private final String AddHttpHeader(int DataLen, String Host, String Port) {
        String Str = "POST / HTTP/1.1\r\n"
                + "Connection: Keep-Alive\r\n"
                + "Accept: application/octet-stream, */*\r\n"
                + "Content-Type: application/octet-stream\r\n"
                + "User-Agent: Nokia6610/1.0 (5.52) Profile/MIDP-1.0 Configuration/CLDC-1.0\r\n"
                + "X-Online-Host: " + Host + ":" + Port + "\r\n" + "Host: "
                + Host + ":" + Port + "\r\n" + "Content-Length: " + DataLen
                + "\r\n\r\n";
        return Str;
    }

    private boolean CheckNetworkAvailable() {
        // No active network counts as unavailable.
        NetworkInfo ninfo = conManager.getActiveNetworkInfo();
        if (ninfo != null)
            return ninfo.isAvailable() || ninfo.isConnectedOrConnecting();
        else
            return false;
    }

    final boolean CheckProxy() {
        boolean Ret = false;
        NetworkInfo ninfo = conManager.getActiveNetworkInfo();
        if (ninfo != null) {
            // Proxy mode applies only to a mobile connection whose extra info, lowercased, ends in
            // "wap"; any other case returns false and leaves ProxyAddress unchanged.
            if (ninfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = ninfo.getExtraInfo();
                if (extraInfo != null) {
                    extraInfo = extraInfo.toLowerCase(Locale.CHINA);
                }
                if (extraInfo != null
                        && extraInfo.endsWith("wap")) {
                    if (extraInfo.equals("ctwap")) {
                        ProxyAddress = "10.0.0.200";
                    } else {
                        ProxyAddress = "10.0.0.172";
                    }
                    Ret = true;
                }
            }
        }
        return Ret;
    }

    private byte[] CheckRecData2013(byte[] Data, StringBuffer errStr) {
        try {
            // The first 2 bytes must read as 2013 and the next 4 as the count of bytes that follow
            // the 6-byte prefix.
            if (getInt(Data, 0, 2) != 2013) {
                return null;
            }
            int totallen = getInt(Data, 2, 4);
            // For example a 120-byte packet must declare 114; a zero length or any mismatch
            // rejects the packet.
            if (totallen == 0 || (6 + totallen) != (Data.length)) {
                return null;
            }
            int index = 6;
            int Action = getInt(Data, index, 2);
            index += 2;
            if (Action < 0 || Action > 0xffff) {
                return null;
            }

            //补充RecNo字段
            if (getInt(Data, index, 2) != 2) {
                return null;
            }
            index += 2;
            // After the constant 2 check come a 2-byte length and the request number as text,
            // which is appended to errStr for DealReceiveData.
            int clen = GetLen(Data, index, 2);
            index += 2;
            if (clen < 0) {
                return null;
            }
            String recNo = getString(Data, index, clen);
            errStr.append(recNo);
            index += clen;

            //补充IntactToServer字段
            clen = GetLen(Data, index, 2);
            // Second length-prefixed string; it replaces IntactToServer for every later send.
            index += 2;
            if (clen < 0) {
                return null;
            }
            IntactToServer = getString(Data, index, clen);
            index += clen;

            // Non-zero means the body was deflated from this many bytes; zero means the body is
            // only encrypted.
            int CompressLen = getInt(Data, index, 4);
            index += 4;
            byte[] RetStruct = new byte[Data.length - index];
            System.arraycopy(Data, index, RetStruct, 0, RetStruct.length);
            // Decrypt first, then inflate, undoing the deflate-then-encrypt order of
            // GetSendData2013.
            RetStruct = tztEncrypt.deEncrypt(RetStruct);
            if (CompressLen > 0) {
                RetStruct = decompress(RetStruct, 0, CompressLen);
            }
            return RetStruct;
        } catch (Exception e) {
            log("CheckRecData2013: " + e.getMessage());
            return null;
        }
    }

    private void DealReceiveData(byte[] ReadLine) {
        StringBuffer reqNo = new StringBuffer();
        byte[] Data = CheckRecData2013(ReadLine, reqNo);
        if (Data == null) {
            log("OnDealReceiveData: 数据包解析错误！");
            return;
        }
        // An empty or non-numeric number parses to -1 and the reply is dropped with a log.
        int NoLen = parseInt(reqNo.toString());
        if (NoLen > 0) {
            int count = getSendedReqCount();
            // Only the first sent request with a matching number receives the reply; a reply
            // matching none is dropped silently.
            for (int i = 0; i < count; i++) {
                Request pRequest = getSendedReq(i);
                if (pRequest != null && pRequest.reqno == NoLen) {
                    removeSendedReq(i);
                    pRequest.LinkOnAns(Data);
                    break;
                }
            }
        } else {
            log("OnDealReceiveData: reqNo is empty!");
        }
    }

    /**
     * Consumes bytes up to and including the first CR LF CR LF, leaving the stream at the packet
     * start; end of stream makes the innermost read throw.
     */
    private final void DelHttpHeader() throws Exception {
        int C = 0;
        // 13,10,13,10
        do {
            do {
                do {
                    do {
                        C = MyInputStream.read();
                        if (C < 0) {
                            throw new Exception();
                        }
                    } while (C != 13);
                } while ((C = MyInputStream.read()) != 10);
            } while ((C = MyInputStream.read()) != 13);
        } while ((C = MyInputStream.read()) != 10);
    }

    /**
     * Wakes the run thread if it is blocked in DoWait; both methods hold the Link monitor, as does
     * addAction.
     */
    private synchronized void DoNotify() {
        notify();
    }

    private synchronized void DoWait() {
        try {
            // a request added since the run loop looked has already notified: no wait for it
            if (m_pReqList.size() == 0) wait(59000);
        } catch (Exception e) {

        }
    }

    /**
     * Any exception, such as reading past the end of Buf, becomes -1, which callers treat as a
     * malformed packet.
     */
    public static int GetLen(byte[] Buf, int Index, int Len) {
        try {
            return getInt(Buf, Index, Len);
        } catch (Exception e) {
            return -1;

        }
    }

    /**
     * Returns the full framed packet, or null when the request has no buffer.
     */
    private final byte[] GetSendData2013(Request pRequest) throws IOException {
        byte[] Data = pRequest.GetBuffer();
        if (Data == null) {
            return null;
        }

        int ZipLen = 0;
        // ZipLen stays 0 for bodies up to 512 bytes, which tells the receiver not to inflate.
        if (Data.length > 512) {
            // 数据包比较大，则需要先压缩
            ZipLen = Data.length;
            Data = compress(Data);
        }
        // 加密数据
        byte[] EnData = tztEncrypt.enEncrypt(Data);
        // 计算包头总长度
        int PackLen = Integer.toString(pRequest.reqno).getBytes().length + 2 + 4
                + (IntactToServer.getBytes().length + 2) //IntactToServer
                + 4 + EnData.length; //ZipLen + DataLen

        // PackLen above counts every byte after the 6-byte prefix: request number text plus 2,
        // action and marker 4, IntactToServer plus 2, ZipLen 4 and the body; for request 15, an
        // empty IntactToServer and 100 body bytes it is 2+2+4+0+2+4+100 = 114.
        TStream Stream = new TStream();
        // 写入总长度
        TStream.WriteInt(Stream, 2013, 2);
        TStream.WriteInt(Stream, PackLen, 4);
        // 写入功能号
        TStream.WriteInt(Stream, pRequest.Action, 2);

        //写入RecNo
        TStream.WriteInt(Stream, 2, 2);
        // CheckRecData2013 reads this field back as a 2-byte length followed by the text.
        TStream.WriteUTF2(Stream, Integer.toString(pRequest.reqno));

        //写入IntactToServer
        TStream.WriteUTF2(Stream, IntactToServer);

        // 写入压缩后数据长度
        TStream.WriteInt(Stream, ZipLen, 4);

        // Only the header is built in the stream; the encrypted body is appended by array copies.
        byte[] RetStruct = Stream.toByteArray();
        // 开始复制数据
        byte[] SendData = new byte[RetStruct.length + EnData.length];
        System.arraycopy(RetStruct, 0, SendData, 0, RetStruct.length);
        System.arraycopy(EnData, 0, SendData, RetStruct.length, EnData.length);
        return SendData;
    }

    /**
     * Reads one whole packet into memory and dispatches it; any read failure or bad marker is
     * rethrown for run to close the connection.
     */
    private void OnRecievedData() throws Exception {
        try {

            // 获取HTTP代理包
            if (IsProxy) {
                // In proxy mode every reply is preceded by an HTTP response header that must be
                // skipped first.
                DelHttpHeader();
            }
            // Reads exactly the 6-byte prefix, looping because read may return fewer bytes than
            // requested.
            byte[] TempData = new byte[6];
            int iGetData = 0;
            do {
                int needtoGet = TempData.length - iGetData;
                try {
                    int iget = MyInputStream.read(TempData, iGetData,
                            needtoGet);
                    if (iget < 0) {
                        throw new Exception();
                    }
                    iGetData += iget;
                } catch (Exception e) {
                    log("OnRecievedData: " + e.getMessage());
                    throw new Exception(e.getMessage());
                }
            } while (iGetData < TempData.length);
            int DataType = getInt(TempData, 0, 2);
            if (DataType != 2013) {
                throw new Exception("数据包头校验错误！");
            }
            // Total size is the declared length plus the prefix; for a declared 114 the buffer is
            // 120 bytes.
            int DataLen = getInt(TempData, 2, 4) + 6;
            byte[] Data = new byte[DataLen];
            System.arraycopy(TempData, 0, Data, 0, TempData.length);
            iGetData = TempData.length;
            while (iGetData < Data.length) {
                int Remainder = Data.length - iGetData;
                try {
                    int iget = MyInputStream.read(Data, iGetData, Remainder);
                    if (iget > 0) {
                        iGetData += iget;
                    } else {
                        throw new Exception();
                    }
                } catch (Exception e) {
                    throw new Exception(e.getMessage());
                }
            }
            // A full packet proves the current address works, so later reconnects stay on it.
            ReConnectSameAddress = true;
            LastRecTime = System.currentTimeMillis();
            // 只有在还有等待应答的请求时，才对接收到的字节进行处理
            int count = getSendedReqCount();
            if (count > 0) {
                DealReceiveData(Data);
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * A request that fails to frame is skipped without a callback; run still removes it from the
     * queue.
     */
    private void SendData(int index) {
        Request pRequest = getAction(index);
        if (pRequest != null) {
            byte[] SendData;
            try {
                SendData = GetSendData2013(pRequest);
            } catch (Exception e) {
                return;
            }
            SendTcpData(pRequest, SendData);
        }
    }

    /**
     * Writes a fixed 6-byte packet only when an output stream exists; a write failure closes the
     * connection.
     */
    private void SendHeartBeat() {
        if (MyOutputStream != null) {
            byte[] Data = {(byte) 219, 7, 0, 0, 0, 0};
            try {
                MyOutputStream.write(Data);
                log("SendHeartBeat: OK!");
            } catch (Exception e) {
                log("SendHeartBeat: " + e.getMessage());
                closeConnection();
            }
        }
    }

    /**
     * Loops until the packet is written, the network is found down, or the 10 s deadline passes;
     * every failure path ends with exactly one LinkOnError call.
     */
    private void SendTcpData(Request pRequest, byte[] PostData) {
        while (bRun) {
            boolean IsSucc = true;
            if (System.currentTimeMillis() - pRequest.nSendTime < TotalConnectOutTime) {
                try {
                    if (!connect()) {
                        throw new Exception(ConnectError);
                    }
                    if (IsProxy) {
                        String HttpHeader = AddHttpHeader(PostData.length,
                                Address, Integer.toString(port));
                        MyOutputStream.write(HttpHeader.getBytes());
                    }
                    MyOutputStream.write(PostData);
                    MyOutputStream.flush();
                    // The request goes onto the sent list only after a successful flush, so
                    // checkReSend times only requests that really left.
                    addSendedReqList(pRequest);
                } catch (Exception e) {
                    closeConnection();
                    if (CheckNetworkAvailable()) {
                        if (CheckProxy()) {
                            // AddressIndex 0 after a rotation means the whole list was just tried
                            // (with 3 addresses it runs 0,1,2,0), and LastRecTime 0 means nothing
                            // was received, so only then does the link switch to the proxy.
                            if (AddressIndex == 0 && LastRecTime == 0) {
                                IsProxy = true;
                                log("SendTcpData: 尝试使用WAP方式连接！");
                            }
                        } else {
                            IsProxy = false;
                        }
                        // Forces the next connect to rotate to another address.
                        ReConnectSameAddress = false;
                        IsSucc = false;
                        try {
                            Thread.sleep(10l);
                        } catch (Exception e1) {
                        }
                    } else {
                        // With no network the loop ends at once because IsSucc stays true.
                        pRequest.LinkOnError(NetworkError);
                    }
                }
            } else {
                if (pRequest != null) {
                    closeConnection();
                    pRequest.LinkOnError(WriteError);
                }
            }
            if (IsSucc) {
                break;
            }
        }
    }

    private synchronized void addSendedReqList(Request request) {
        m_pSendedReqList.add(request);
    }

    /**
     * Picks the address at AddressIndex and advances the index modulo the list size.
     */
    private void changeAddress()
    {
        String[] strs = TStream.getGyArray(AddrList, '&');
        if (strs.length > 0) {
            Address = strs[AddressIndex];
            AddressIndex = (AddressIndex + 1) % strs.length;
        } else {
            Address = AddrList;
        }
        log("ChangeAddress: " + Address + ":" + port);
    }

    /**
     * Returns true if at least one request was re-queued, which run uses to skip its short sleep.
     */
    private boolean checkReSend() {
        boolean IsResend = false;
        long nTick = System.currentTimeMillis();
        // Walking backwards keeps the lower indices still to be visited valid after
        // removeSendedReq.
        for (int i = getSendedReqCount() - 1; i >= 0; i--) {
            Request pRequest = getSendedReq(i);
            long nDelta = nTick - pRequest.nSendTime;
            if (nDelta > RecOutTime) {// 通讯超时
                // 主动断开连接
                log("CheckReSend: 通讯超时! Action=" + pRequest.Action + ",nDelta="
                        + nDelta);
                removeSendedReq(i);
                closeConnection();
                // IsRetry is cleared before re-queueing, so a request is resent at most once and a
                // second timeout reports OutTimeError.
                if (pRequest.IsRetry) {// 如果是可自动重发的连接
                    pRequest.IsRetry = false;
                    addAction(pRequest);
                    IsResend = true;
                } else {
                    pRequest.LinkOnError(OutTimeError);
                }
            }
        }
        return IsResend;
    }

    /**
     * Each stream and the socket are closed independently, ignoring close errors, and nulled so
     * the next connect builds a new socket.
     */
    final void closeConnection() {
        if (MyInputStream != null) {
            try {
                MyInputStream.close();
            } catch (Exception e) {

            }
            // run treats a null input stream as a lost connection and fails all sent requests.
            MyInputStream = null;
        }
        if (MyOutputStream != null) {
            try {
                MyOutputStream.close();
            } catch (Exception e) {

            }
            MyOutputStream = null;
        }
        if (m_Socket != null) {
            try {
                m_Socket.close();
            } catch (Exception e) {

            }
            m_Socket = null;
            log("CloseConnection: " + Address + ":" + port + " OK!");
        } else {
            log("CloseConnection: " + Address + ":" + port + " Closed!");
        }
    }

    /**
     * Deflates with default settings, draining output in 512-byte chunks until the deflater
     * reports finished.
     */
    public static byte[] compress(byte[] srcBytes) {
        Deflater compressor = new Deflater();
        compressor.setInput(srcBytes);
        compressor.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(512);
        try {
            byte[] buf = new byte[512];
            while (!compressor.finished()) {
                int i = compressor.deflate(buf);
                bos.write(buf, 0, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return srcBytes;
        }
        compressor.end();
        srcBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException e) {
        }
        bos = null;
        return srcBytes;
    }

    /**
     * Returns true at once when the current socket is still usable; otherwise opens a new one with
     * a 5 s connect timeout and false on IOException.
     */
    private boolean connect() {
        try {
            // In proxy mode a connection idle for over 9 s since the last receive, or one that
            // never received anything, is always replaced.
            if (m_Socket == null
                    || !m_Socket.isConnected()
                    || (m_Socket.isOutputShutdown() || m_Socket
                    .isInputShutdown())
                    || (IsProxy && System.currentTimeMillis() - LastRecTime > 9000)) {
                if (ReConnectSameAddress == false) {
                    changeAddress();
                }
                log("Connect: " + Address + ":" + port + ", IsProxy=" + IsProxy
                        + ", IsSSL=" + IsSSL);
                if (!IsSSL) {
                    m_Socket = new Socket();
                } else {
                    m_Socket = new EasySSLSocketFactory().createSocket();
                }
                if (!IsProxy) {
                    m_Socket.connect(new InetSocketAddress(Address, port),
                            OneConnectOutTime);
                } else {
                    m_Socket.connect(new InetSocketAddress(ProxyAddress,
                                    (IsSSL ? 443 : 80)),
                            OneConnectOutTime);
                }
                // Bounds every blocking read at 20 s so OnRecievedData cannot hang forever.
                m_Socket.setSoTimeout(RecOutTime);
                MyInputStream = m_Socket.getInputStream();
                MyOutputStream = m_Socket.getOutputStream();
            }
            return true;
        } catch (IOException e) {
            log("Connect: " + e.getMessage());
            return false;
        }
    }

    /**
     * 解压字节数组
     *
     * @param srcBytes 字节数组
     * @param index    压缩数据的起始位置
     * @param lentth   解压后的长度
     * @return 解压后的字节数组
     * @throws DataFormatException
     */
    public static byte[] decompress(byte[] srcBytes, int index, int lentth) throws DataFormatException {
        // The output is sized to the expected length; if inflate stops early, the remaining bytes
        // stay zero and the full array is still returned.
        byte[] output = new byte[lentth];
        Inflater decompresser = new Inflater();
        decompresser.setInput(srcBytes, index, srcBytes.length - index);
        try {
            int resultLenth = 0;
            while (resultLenth < lentth) {
                int i = decompresser.inflate(output, resultLenth, lentth - resultLenth);
                // Zero means the inflater needs more input or is finished, so the loop stops
                // instead of spinning.
                if (i <= 0) {
                    break;
                }
                resultLenth += i;
            }
        } finally {
            decompresser.end();
        }
        return output;
    }

    /**
     * Returns null instead of throwing when the index is past the end.
     */
    private synchronized Request getAction(int index) {
        return index < m_pReqList.size() ? (Request) m_pReqList.get(index) : null;
    }

    private synchronized int getActionCount() {
        return m_pReqList.size();
    }

    /**
     * Reads Len bytes little-endian, one nibble at a time; {0xDD, 0x07} gives 13 + (13<<4) +
     * (7<<8) = 2013.
     */
    public static int getInt(byte[] Data, int index, int Len) {
        int Ret = 0;
        for (int i = 0; i < Len; ++i) {
            byte ba = Data[i + index];
            Ret += (ba & 15) << i * 8;
            Ret += ((ba >> 4) & 15) << i * 8 + 4;
        }

        return Ret;
    }

    /**
     * No bounds check; callers pass indices below getSendedReqCount.
     */
    private synchronized Request getSendedReq(int index) {
        return (Request) m_pSendedReqList.get(index);
    }

    private synchronized int getSendedReqCount() {
        return m_pSendedReqList.size();
    }

    /**
     * Maps each byte to one char and stops at the first zero byte, so only single-byte text reads
     * back unchanged.
     */
    public static String getString(byte[] Buf, int Index, int Len) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < Len; i++) {
            char cb = (char) Buf[i + Index];
            if (cb == 0) {
                break;
            }
            buffer.append(cb);

        }
        return buffer.toString();
    }

    private void log(String Message) {
        Log.i("Link", Integer.toString(hashCode()) + "-" + Message);
    }

    /**
     * Any parse failure, including null, yields -1.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    private synchronized void removeAction(int index) {
        if (index < m_pReqList.size()) {
            m_pReqList.remove(index);
        }
    }

    private synchronized void removeSendedReq(int index) {
        if (index < m_pSendedReqList.size()) {
            m_pSendedReqList.remove(index);
        }
    }

    /**
     * interrupt wakes the thread if it is waiting in DoWait or sleeping, so the loop sees bRun
     * false promptly.
     */
    private void stopThread() {
        bRun = false;
        interrupt();
    }

    /**
     * Fails every queued and sent request with OutTimeError before dropping the lists, then closes
     * the socket and stops the thread.
     */
    public void QuitLink(Context pContext) {
        if (mNChangeReceiver != null) {
            pContext.unregisterReceiver(mNChangeReceiver);
            mNChangeReceiver = null;
        }
        clearReqList();
        m_pReqList = null;
        clearSendedReqList();
        m_pSendedReqList = null;
        closeConnection();
        stopThread();
        log("LinkQuit!");
    }

    /**
     * With a socket open the reset of rotation is deferred to the idle path of run; otherwise
     * rotation restarts at the first address.
     */
    public void SetAddrList(String _AddrList) {
        AddrList = _AddrList;
        if (m_Socket != null) {
            NeedClose = true;
        } else {
            AddressIndex = 0;
            ReConnectSameAddress = false;
        }
        log("SetAddrList: " + _AddrList);
    }

    /**
     * Holding the monitor makes the size check, the add and the notify one step relative to
     * DoWait.
     */
    public synchronized void addAction(Request _request) {
        // A request arriving while 6 or more are still queued first fails all queued and sent
        // requests and drops the connection.
        if (m_pReqList.size() > 5) {
            clearReqList();
            clearSendedReqList();
            closeConnection();
        }
        m_pReqList.add(_request);
        DoNotify();
    }

    /**
     * Returns the standard CRC-32 as an unsigned value held in a long.
     */
    public long calculateCrc32(byte[] bytes) {
        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        return crc32.getValue();
    }

    /**
     * Every queued request is told OutTimeError before the list is emptied.
     */
    public synchronized void clearReqList() {
        for (int i = 0, iCount = m_pReqList.size(); i < iCount; ++i) {
            Request pRequest = (Request) m_pReqList.get(i);
            pRequest.LinkOnError(OutTimeError);
        }
        m_pReqList.clear();
    }

    public synchronized void clearSendedReqList() {
        for (int i = 0, iCount = m_pSendedReqList.size(); i < iCount; ++i) {
            Request pRequest = (Request) m_pSendedReqList.get(i);
            pRequest.LinkOnError(OutTimeError);
        }
        m_pSendedReqList.clear();
    }

    public String getCurrAddress() {
        return Address;
    }

    public int getPort() {
        return port;
    }

    @Override
    public void run()
    {
        // Each pass sends first, then either polls for replies or idles; only the exception path
        // falls through to the 10 ms sleep at the end.
        while (bRun) {
            try {
                while (getActionCount() > 0) // 先发送
                {
                    SendData(0);
                    // Removal happens after sending so that a request re-queued during the send
                    // lands behind the current head.
                    removeAction(0);
                }
                if (getSendedReqCount() > 0) // 检查连接
                {
                    try {
                        // A closed connection cannot deliver replies, so every waiting request is
                        // failed at once.
                        if (MyInputStream == null) {
                            clearSendedReqList();
                            continue;
                        } else{

                            int available = MyInputStream.available();
                            // An SSL stream may report 0 before a record is decrypted, so with SSL
                            // only a negative value skips the read and the code goes on to a
                            // blocking read bounded by the socket timeout.
                            if (IsSSL && available < 0 || !IsSSL
                                    && available <= 0) {
                                // With nothing to read and nothing resent, a 1 ms sleep keeps the
                                // poll from spinning.
                                if (!checkReSend()) {
                                    Thread.sleep(1l);
                                }
                                continue;
                            }
                            OnRecievedData();
                            continue;
                        }
                    } catch (Exception e) {
                        log("Run1: " + ReadError + e.getMessage());
                        closeConnection();
                        checkReSend();
                    }

                } else {
                    // Waits up to 59 s unless a request was already queued.
                    DoWait();
                    if (NeedClose) {
                        AddressIndex = 0;
                        ReConnectSameAddress = false;
                        NeedClose = false;
                        closeConnection();
                    } else if (!IsProxy && getActionCount() <= 0) {
                        SendHeartBeat();
                    }
                    continue;
                }
            } catch (Exception e) {
                log("Run2: " + e.getMessage());
                continue;
            }
            try {
                Thread.sleep(10l);
            } catch (Exception e) {
            }
        }
    }
}

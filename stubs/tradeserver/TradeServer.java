package tradeserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import com.brivodex.SwitchComm.HXCommDownloadList;
import com.brivodex.SwitchComm.HXCommGetServerInfo;
import com.brivodex.SwitchComm.HXCommXMLHandler;
import com.brivodex.SwitchComm.HXSwitchComm;
import com.tztEncrypt;

import TelneTia.HS2013;
import TelneTia.Link;
import TelneTia.TStream;

/**
 * Stand-in for the broker's trade server, which can't be had here. It listens on loopback, reads
 * and writes TelneTia.Link's 2013 frames, answers the server-list and server-info requests, and
 * hands each XML request to the handler registered for its func_id (401000 and 402000 by transName
 * and interfaceid). Handlers keep their state in memory.
 */
public class TradeServer extends Thread {

	/** Turns one request into the inner XML of its answer, its err_code or errcode included. */
	public interface Handler {
		String answer(HXCommXMLHandler request) throws Failure;
	}

	/** An error answer in the app's convention: err_code and err_msg. */
	public static class Failure extends Exception {
		final String code;

		public Failure(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	private final ServerSocket serverSocket;
	private final HashMap<String, Handler> handlers = new HashMap<String, Handler>();
	public String serverList;
	public int maxUser = 1000;
	public int curUser = 0;
	public final Products products = new Products();
	public final Users users = new Users();
	public final Telemetry telemetry = new Telemetry(users);
	public final Trades trades = new Trades(users, products);
	public final Accounts accounts = new Accounts(users);

	public TradeServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		serverList = "127.0.0.1&";
		setDaemon(true);
		setName("TradeServer");
		telemetry.install(this);
		products.install(this);
		users.install(this);
		trades.install(this);
		accounts.install(this);
	}

	public void on(String key, Handler handler) {
		handlers.put(key, handler);
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	@Override
	public void run() {
		while (!serverSocket.isClosed()) {
			try {
				final Socket socket = serverSocket.accept();
				Thread connection = new Thread("TradeServer-connection") {
					public void run() {
						serve(socket);
					}
				};
				connection.setDaemon(true);
				connection.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket socket) {
		try {
			InputStream in = socket.getInputStream();
			OutputStream out = socket.getOutputStream();
			while (true) {
				byte[] head = readFully(in, 6);
				int kind = Link.getInt(head, 0, 2);
				int length = Link.getInt(head, 2, 4);
				if (length == 0 && (kind == 2013 || kind == 2011)) {
					continue; // heartbeat (2011 is the link's own, sent after a minute's pause)
				}
				if (kind != 2013) {
					break;
				}
				byte[] frame = readFully(in, length);
				out.write(answerFrame(frame));
				out.flush();
			}
		} catch (IOException e) {
			// connection closed by the app
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private byte[] answerFrame(byte[] frame) throws IOException {
		int index = 0;
		int action = Link.getInt(frame, index, 2);
		index += 4; // action, then the constant 2
		int len = Link.getInt(frame, index, 2);
		String reqNo = Link.getString(frame, index + 2, len);
		index += 2 + len;
		index += 2 + Link.getInt(frame, index, 2); // IntactToServer
		int zipLen = Link.getInt(frame, index, 4);
		index += 4;
		byte[] payload = new byte[frame.length - index];
		System.arraycopy(frame, index, payload, 0, payload.length);
		payload = tztEncrypt.deEncrypt(payload);
		if (zipLen > 0) {
			try {
				payload = Link.decompress(payload, 0, zipLen);
			} catch (Exception e) {
				throw new IOException(e.getMessage());
			}
		}
		HS2013 request = new HS2013();
		request.SetBuffer(payload);
		HS2013 answer = new HS2013();
		if (action == HXCommDownloadList.ACTION_SERVER_LIST) {
			answer.SetString("list", serverList);
			answer.SetInt("code", 0);
		} else if (action == HXCommGetServerInfo.ACTION_SERVER_INFO) {
			answer.SetInt("maxuser", maxUser);
			answer.SetInt("curuser", curUser);
			answer.SetInt("code", 0);
		} else if (action == HXSwitchComm.ACTION_XML) {
			answer.SetString("xml", answerXML(request.GetString("xml", "")));
		}
		byte[] data = answer.GetBuffer();
		int unzipped = 0;
		if (data.length > 512) {
			unzipped = data.length;
			data = Link.compress(data);
		}
		data = tztEncrypt.enEncrypt(data);
		TStream body = new TStream();
		TStream.WriteInt(body, action, 2);
		TStream.WriteInt(body, 2, 2);
		TStream.WriteUTF2(body, reqNo);
		TStream.WriteUTF2(body, "");
		TStream.WriteInt(body, unzipped, 4);
		body.write(data);
		TStream out = new TStream();
		TStream.WriteInt(out, 2013, 2);
		TStream.WriteInt(out, body.size(), 4);
		body.writeTo(out);
		return out.toByteArray();
	}

	String answerXML(String xml) {
		HXCommXMLHandler request = new HXCommXMLHandler();
		String funcId = "";
		String inner;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(new InputSource(new StringReader(xml)), request);
			funcId = request.GetValueByName("func_id");
			String key = funcId;
			if (funcId.equals("401000")) {
				key += "/" + request.GetValueByName("transName");
			} else if (funcId.equals("402000")) {
				key += "/" + request.GetValueByName("interfaceid");
			}
			Handler handler;
			synchronized (handlers) {
				handler = handlers.get(key);
			}
			if (handler == null) {
				throw new Failure("-990", "不支持的功能号：" + key);
			}
			inner = handler.answer(request);
		} catch (Failure f) {
			inner = tag("err_code", f.code) + tag("err_msg", f.getMessage());
		} catch (Exception e) {
			inner = tag("err_code", "-991") + tag("err_msg", "请求无法解析：" + e.getMessage());
		}
		// a transaction's answer names it, as the app tells 401000's and 402000's transactions apart by it
		String transName = funcId.equals("401000") ? tag("transName", request.GetValueByName("transName"))
				: funcId.equals("402000") ? tag("interfaceid", request.GetValueByName("interfaceid")) : "";
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<extinfo>\r\n" + tag("func_id", funcId) + transName + inner
				+ "</extinfo>\r\n";
	}

	/** One element with escaped text. */
	public static String tag(String name, Object value) {
		String text = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + name + ">" + text + "</" + name + ">\r\n";
	}

	private static byte[] readFully(InputStream in, int length) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(length);
		byte[] chunk = new byte[Math.min(length, 8192)];
		while (buffer.size() < length) {
			int n = in.read(chunk, 0, Math.min(chunk.length, length - buffer.size()));
			if (n < 0) {
				throw new IOException("closed");
			}
			buffer.write(chunk, 0, n);
		}
		return buffer.toByteArray();
	}
}

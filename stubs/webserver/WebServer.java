package webserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the broker's web server, which can't be had here: it serves the files of
 * stubs/webserver/files on loopback (the home screen's message titles, the More page's banner list
 * and its pictures, the newest APK), with "{base}" in a served text replaced by its own address.
 * AppConstants' addresses are pointed at it through {@link #url(String)}.
 */
public class WebServer {
	private final HttpServer server;
	private final String base;

	public WebServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", this::serve);
		server.start();
	}

	public String url(String file) {
		return base + "/" + file;
	}

	public void close() {
		server.stop(0);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(1);
		InputStream in = name.contains("/") ? null : WebServer.class.getResourceAsStream("files/" + name);
		if (in == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		for (int n; (n = in.read(chunk)) > 0;) {
			buffer.write(chunk, 0, n);
		}
		in.close();
		byte[] body = buffer.toByteArray();
		if (name.endsWith(".json")) {
			body = new String(body, "UTF-8").replace("{base}", base).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		}
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

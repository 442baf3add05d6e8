/*
 * Builds an unconnected TLS client socket and hands server-certificate checks to the platform's
 * default trust manager. That trust manager is set up from the default trust store by passing a
 * null KeyStore. Callers must connect the returned socket themselves. Any setup error reaches them
 * as an IOException.
 */
package TelneTia;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL 连接工厂：按系统默认信任库校验服务器证书，返回尚未连接的套接字。
 */
public class EasySSLSocketFactory {

	public Socket createSocket() throws IOException {
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			// Takes the first trust manager from the default factory and casts it to
			// X509TrustManager; the cast throws if it is some other kind.
			final X509TrustManager defaultTm = (X509TrustManager) tmf.getTrustManagers()[0];
			context.init(null, new TrustManager[] { new X509TrustManager() {
				public void checkClientTrusted(X509Certificate[] chain, String authType) {
				}

				public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
					defaultTm.checkServerTrusted(chain, authType);
				}

				public X509Certificate[] getAcceptedIssuers() {
					return new X509Certificate[0];
				}
			} }, null);
			return context.getSocketFactory().createSocket();
		} catch (GeneralSecurityException e) {
			// Only the message is carried over, so callers handle a single exception type.
			throw new IOException(e.getMessage());
		}
	}
}

/*
 * Posts a text body to a URL over HTTP or HTTPS and reports the outcome through static fields of
 * PayInfo rather than through its return value. perform runs postRequest, which builds a new
 * client for each call and sends PayInfo.sessionId and PayInfo.cookie as headers. A non-empty
 * reply is stored in PayInfo.response. An empty reply or a failed execute clears both
 * PayInfo.response and PayInfo.currentRequest, which is how a polling caller learns the request
 * was dropped. Afterwards any JSESSIONID cookie the server set replaces PayInfo.cookie for later
 * requests.
 */
package com.lanvilio.chinapay.core;

import com.lanvilio.chinapay.util.PayInfo;

import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpRequestTask extends BaseTask {
    private String url;
    private String body;

    public HttpRequestTask(TaskListener listener, String url, String body) {
        super(listener);
        this.url = url;
        this.body = body;
        // The flag is inherited from BaseTask; this task marks itself as not cancelable.
        this.cancelable = false;
    }

    public Integer postRequest() {
        try {
            // Cleared first so a caller polling PayInfo.response cannot pick up the previous
            // call's reply while this one is still running.
            PayInfo.response = null;
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", sf, 443));
            ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, schemeRegistry);
            HttpClient client = new DefaultHttpClient(ccm, params);
            // Connect and read timeouts are both 60000 ms, so each phase can block for up to a
            // minute.
            client.getParams().setIntParameter("http.connection.timeout", 60000);
            client.getParams().setIntParameter("http.socket.timeout", 60000);
            client.getParams().setIntParameter("http.socket.buffer-size", 4096);
            // Trimming removes surrounding whitespace that would otherwise make the URI invalid
            // for HttpPost.
            HttpPost post = new HttpPost(this.url.trim());
            post.setHeader("sessionId", PayInfo.sessionId);
            post.setHeader("cookie", PayInfo.cookie);
            // Content and charset must be set before execute, because EntityTemplate asks the
            // writer to produce the body only when the request is sent.
            RequestBodyWriter writer = new RequestBodyWriter(this);
            writer.content = this.body;
            writer.charset = "utf-8";
            post.setEntity(new EntityTemplate(writer));
            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            try {
                // BasicResponseHandler throws for statuses of 300 and above, so non-success
                // replies land in the catch and are handled like a network failure.
                String body = client.execute(post, responseHandler);
                if (body == null || body.equals("")) {
                    PayInfo.response = null;
                    PayInfo.currentRequest = null;
                } else {
                    PayInfo.response = body;
                }
            } catch (Exception e) {
                PayInfo.response = null;
                PayInfo.currentRequest = null;
                e.printStackTrace();
            }
            // Keep the server session cookie for later requests
            List<Cookie> cookies = ((AbstractHttpClient) client).getCookieStore().getCookies();
            // Only the first JSESSIONID is kept, formatted as a header value ready for the cookie
            // header on the next call.
            for (int i = 0; i < cookies.size(); i++) {
                if ("JSESSIONID".equals(cookies.get(i).getName())) {
                    PayInfo.cookie = "JSESSIONID=" + cookies.get(i).getValue();
                    break;
                }
            }
            // Always 0; callers read the real result from PayInfo.
            return 0;
        } catch (Throwable th) {
            // Any Throwable from client setup reaches the caller of perform unchecked, without
            // being declared.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object perform() {
        return postRequest();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

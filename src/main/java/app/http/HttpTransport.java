package app.http;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.params.HttpConnectionParams;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;

/**
 * Spring's Apache HttpClient request factory for clients made by HttpClientBuilder. Those clients
 * refuse the client-wide parameters the factory's own timeout setters write, so the timeouts are
 * put on each request instead, where HttpClient 4.3+ still reads them.
 */
public class HttpTransport extends HttpComponentsClientHttpRequestFactory {
    private int connectTimeout = -1;
    private int readTimeout = -1;

    public HttpTransport(HttpClient httpClient) {
        super(httpClient);
    }

    @Override
    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    @Override
    public void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    @Override
    protected void postProcessHttpRequest(HttpUriRequest request) {
        super.postProcessHttpRequest(request);
        if (connectTimeout >= 0) {
            HttpConnectionParams.setConnectionTimeout(request.getParams(), connectTimeout);
        }
        if (readTimeout >= 0) {
            HttpConnectionParams.setSoTimeout(request.getParams(), readTimeout);
        }
    }
}

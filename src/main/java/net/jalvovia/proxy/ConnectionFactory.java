/*
 * Single-call contract for running a request over an HttpRoute and returning a closeable response.
 * The parameter named config takes the HttpClientContext, and the one named context takes the
 * HttpExecutionAware.
 */
package net.jalvovia.proxy;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpExecutionAware;
import org.apache.http.client.methods.HttpRequestWrapper;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.conn.routing.HttpRoute;

public
interface ConnectionFactory {

    CloseableHttpResponse createConnection(
            HttpRoute route,
            HttpRequestWrapper connFactory,
            final HttpClientContext config,
            final HttpExecutionAware context);

}

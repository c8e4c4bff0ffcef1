/*
 * Contract for getting a socket in two steps. createSocket makes a socket for an HttpContext, then
 * connectSocket connects a socket to a remote address within a timeout, optionally bound to a
 * local address, and returns it.
 */
package socket;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.http.HttpHost;
import org.apache.http.protocol.HttpContext;

public
interface SocketFactory2
{
	Socket createSocket(HttpContext context)
	throws IOException;

	Socket connectSocket(int connectTimeout, Socket sock, HttpHost host, InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context)
	throws IOException;
}

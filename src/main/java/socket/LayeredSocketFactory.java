/*
 * Extends SocketFactory2 with createLayeredSocket, which takes an existing socket plus host, port
 * and context and returns a socket.
 */
package socket;

import java.io.IOException;
import java.net.Socket;

import org.apache.http.protocol.HttpContext;

public
interface LayeredSocketFactory
extends SocketFactory2
{

	Socket createLayeredSocket(Socket base, String host, int port, HttpContext context)
	throws IOException;

}

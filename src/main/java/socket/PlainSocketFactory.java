/*
 * Factory for plain sockets, shared through one INSTANCE. createSocket returns a new unconnected
 * Socket, and connectSocket binds and connects the given socket, creating one when it is null.
 */
package socket;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.apache.http.HttpHost;
import org.apache.http.protocol.HttpContext;

public
class PlainSocketFactory
implements SocketFactory2
{

	public static final PlainSocketFactory INSTANCE = new PlainSocketFactory();

	public static PlainSocketFactory getInstance()
	{
		return INSTANCE;
	}

	@Override
	public Socket createSocket(HttpContext context)
	{
		return new Socket();
	}

	@Override
	public Socket connectSocket(final int connectTimeout, final Socket socket, final HttpHost host, final InetSocketAddress remoteAddress, final InetSocketAddress localAddress, final HttpContext context)
	throws IOException
	{

		final Socket sock = socket != null? socket: createSocket(context);
		// Binding must happen before connect to fix the local end; a null localAddress leaves the
		// choice to the system.
		if (localAddress != null)
		{
			sock.bind(localAddress);
		}
		try
		{
			// A timeout of 0 makes connect wait with no limit.
			sock.connect(remoteAddress, connectTimeout);
		} catch (final IOException ex)
		{
			// On failure the socket is closed, any close error is dropped, and the original
			// IOException is rethrown.
			try
			{
				sock.close();
			} catch (final IOException ignore) {
			}
			throw ex;
		}
		return sock;
	}

}

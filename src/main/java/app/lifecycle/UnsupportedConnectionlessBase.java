/*
 * Base client whose connection-management methods throw UnsupportedOperationException with one
 * fixed message. Subclasses supply the remaining BaseClient methods; ConnectionlessDelegate does
 * so by forwarding to a wrapped client.
 */
package app.lifecycle;

import api.BaseClient;
import api.ClientState;
import availability.ConnectionStatus;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class UnsupportedConnectionlessBase extends BaseClient {
	
	private final String unsupportedMessage;
	
	public UnsupportedConnectionlessBase(final String message) {
		// The argument is ignored; the fixed message is always used
		String fixedMessage = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
		
		// As a result, every throw below carries the same wording, whichever subclass is in use.
		this.unsupportedMessage = fixedMessage;
	}
	
	@Override
	public final void dumpState(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
		// The dump throws too, so code that dumps every client has to catch this exception or skip
		// clients of this kind.
		throw new UnsupportedOperationException(this.unsupportedMessage);
	}
	
	@Override
	public final ConnectionStatus getStatus() {
		throw new UnsupportedOperationException(this.unsupportedMessage);
	}
	
	@Override
	public final ClientState getClientState() {
		throw new UnsupportedOperationException(this.unsupportedMessage);
	}
	
	@Override
	public final void disconnect() {
		throw new UnsupportedOperationException(this.unsupportedMessage);
	}
	
	@Override
	public final void registerListener(final Callback listener) {
		throw new UnsupportedOperationException(this.unsupportedMessage);
	}
	
	@Override
	public final void unregisterListener(final Callback listener) {
		throw new UnsupportedOperationException(this.unsupportedMessage);
	}
	
	@Override
	public final void destroy() {
		throw new UnsupportedOperationException(this.unsupportedMessage);
	}
}

package app.lifecycle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.android.gms.common.api.internal.ApiCall;

import availability.ConnectionStatus;

/**
 * Connection control plus call routing. Both enqueue and execute return an ApiCall.
 */
public interface ConnectionManager {
	boolean isConnecting();

	ConnectionStatus getStatus();

	void disconnect();

	void resume();

	void destroy();

	ApiCall enqueue(ApiCall call);

	boolean canHandle(ConnectionRequest request);

	ApiCall execute(ApiCall call);

	void dumpState(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}

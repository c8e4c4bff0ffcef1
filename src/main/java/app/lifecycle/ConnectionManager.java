/*
 * Declares control over a connection's lifecycle (status, disconnect, resume, destroy), routing of
 * API calls through enqueue or execute, a sign-in capability check and a diagnostic dump.
 */
package app.lifecycle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.SignInConnectionListener;


/**
 * Connection control plus call routing. Both enqueue and execute return an BaseImplementation.ApiMethodImpl.
 */
public interface ConnectionManager {
	boolean isConnecting();

	ConnectionResult getStatus();

	void disconnect();

	void resume();

	void destroy();

	BaseImplementation.ApiMethodImpl enqueue(BaseImplementation.ApiMethodImpl call);

	boolean canHandle(SignInConnectionListener request);

	BaseImplementation.ApiMethodImpl execute(BaseImplementation.ApiMethodImpl call);

	/**
	 * Takes the same prefix, descriptor, writer and args that Fragment.dump receives in
	 * LifecycleFragment.
	 */
	void dumpState(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}

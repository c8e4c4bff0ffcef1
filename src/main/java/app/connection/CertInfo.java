/*
 * Immutable record of a package name, a string, an int and a debug flag, read through
 * package-private getters.
 */
package app.connection;

public final class CertInfo {
	private final String packageName;
	private final String version;
	private final int signature;
	private final boolean debuggable;

	public CertInfo(String packageName, String version, boolean flag, int signature, boolean debuggable) {
		this.packageName = packageName;
		this.version = version;
		this.signature = signature;
		this.debuggable = debuggable;
	}

	final boolean isDebuggable() {
		return this.debuggable;
	}

	/**
	 * Returns the int passed as the constructor's signature argument.
	 */
	final int getVersion() {
		return this.signature;
	}

	final String getPackageName() {
		return this.packageName;
	}

	/**
	 * Returns the string passed as the constructor's version argument.
	 */
	final String getSignature() {
		return this.version;
	}

}

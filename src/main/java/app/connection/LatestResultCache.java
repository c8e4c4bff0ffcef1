/*
 * Process-wide, lazily created holder of the newest ClientSettings2 it has been given, with every
 * access synchronized on the instance or class.
 */
package app.connection;

public final class LatestResultCache {
	private static LatestResultCache instance;
	private static final ClientSettings2 EMPTY = new ClientSettings2(0, false, false, 0, 0);

	private ClientSettings2 result;

	private LatestResultCache() {
		super();
	}

	public static synchronized LatestResultCache getInstance() {
		if (instance == null) {
			instance = new LatestResultCache();
		}
		return instance;
	}

	/**
	 * Null until setResult is first called.
	 */
	public synchronized ClientSettings2 getResult() {
		return this.result;
	}

	/**
	 * A null argument always resets the holder to EMPTY, version 0. Otherwise a result is kept
	 * only if it is newer: with version 5 stored, an incoming 5 is ignored and 6 replaces it.
	 */
	public final synchronized void setResult(ClientSettings2 result) {
		if (result == null) {
			this.result = EMPTY;
			return;
		} else {
			final ClientSettings2 latest = this.result;
			if (latest != null && latest.getVersion() >= result.getVersion()) {
				return; // ours is at least as new as this one, ignore
			}
			this.result = result;
		}
	}
}

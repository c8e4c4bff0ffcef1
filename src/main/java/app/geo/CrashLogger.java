package app.geo;

import android.util.Log;

import core.OrderManager;

// логгирует в консоль ошибки программы

public class CrashLogger implements Thread.UncaughtExceptionHandler {

	/**
	 * Captures whatever default handler is installed when the instance is created, so create it
	 * before registering it as the default.
	 */
	private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	private static CrashLogger instance;

	private static String getTag() { return ""; }

	public static CrashLogger getInstance() {

		if (instance == null) {
			instance = new CrashLogger();
		}

		return instance;
	}

	public void initialize() {

	}

	public void logInfo(final String message) {

		log(true, message);
	}

	public void debug(final String message) {

		log(true, message);
	}

	/**
	 * Logs the name of the method that calls it.
	 */
	public void traceEnter() {

		log(true, "enter " + new Throwable().getStackTrace()[1].getMethodName());
	}

	/**
	 * The log goes straight to the console, so nothing waits to be written.
	 */
	public void flush() {

	}

	public void logWarning(final String message) {

		log(false, message);
	}

	public void logWarningMessage(final String message) {

		log(false, message);
	}

	public void log(final boolean info, final String message) {

		if (info) {
			Log.i(getTag(), message);
		} else {
			Log.w(getTag(), message);
		}
	}

	/**
	 * Logs locally, then passes the same text to the order manager's logger.
	 */
	public void logErrorAndReport(final String pref, final Throwable e) {
			logException(pref, e);
		OrderManager.getInstance().getLogger().logWarningMessage(pref + e.toString());
	}

	public void logException(final String pref, final Throwable e) {

		logWithThrowable(false, pref, e);
	}

	public void logWithThrowable(final boolean info, final String prefixMessage, final Throwable throwable) {

		// Only the message is logged, with no stack trace; a null message appears as the text
		// "null".
		final String message = prefixMessage + "\n\r" + throwable.getMessage();

		log(info, message);
	}

	@Override
	public void uncaughtException(final Thread t, final Throwable e) {
		logErrorAndReport("UncaughtException: ", e);
		// After logging, the previous handler, if there was one, still runs, so the usual crash
		// handling is kept.
		if (defaultHandler != null)
			defaultHandler.uncaughtException(t, e);
	}
}

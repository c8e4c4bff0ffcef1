/*
 * Declares logging calls that take a tag and a message; verbose, info, warn and error each also
 * have a variant taking a Throwable, as does debug.
 */
package app.log;

/**
	* 日志接口2
	* 
	*/
public interface Logger2 {
	
	void verbose(String tag, String msg);

	void info(String tag, String msg);

	void verboseWithThrowable(String tag, String msg, Throwable tr);

	void d(String tag, String msg);

	void debugWithThrowable(String tag, String msg, Throwable tr);

	void warn(String tag, String msg);

	void infoWithThrowable(String tag, String msg, Throwable tr);

	void warnWithThrowable(String tag, String msg, Throwable tr);

	void errorWithThrowable(String tag, String msg, Throwable tr);

	void error(String tag, String msg);

}

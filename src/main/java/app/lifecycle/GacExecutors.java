package app.lifecycle;

import concurrent.NamedThreadFactory;
import executor.ExecutorFactory;

import java.util.concurrent.ExecutorService;

public abstract class GacExecutors {
	/**
	 * One executor shared by the whole process. It is created at class load and its threads are
	 * named "GAC_Executor".
	 */
	private static final ExecutorService executor = ExecutorFactory.getInstance()
			.newExecutor(2, new NamedThreadFactory("GAC_Executor"), 2);

	public static ExecutorService getExecutor() {
		return executor;
	}
}

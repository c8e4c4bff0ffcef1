/*
 * Holds one executor service, built once when the class loads, and shares it with every caller of
 * getExecutor through threads named GAC_Executor.
 */
package app.lifecycle;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.internal.base.zam;

import java.util.concurrent.ExecutorService;

public abstract class GacExecutors {
	private static final ExecutorService executor = zam.zacv()
			.zaa(2, new NamedThreadFactory("GAC_Executor"), 2);

	public static ExecutorService getExecutor() {
		return executor;
	}
}

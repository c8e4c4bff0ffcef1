/*
 * Runs Runnable tasks on a shared cached thread pool and hands each finished task back, on the
 * handler's thread, to the callback registered for its owner id. A caller gets an owner id,
 * registers a TaskCallback with addListener, then calls execute. It reads its results from the
 * task object itself, which comes back as the result argument. The callback is looked up only when
 * the result is delivered, so an owner that removed its listener before then loses the result.
 */
package app.task2;

import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackgroundTaskRunner {
    private static BackgroundTaskRunner instance = new BackgroundTaskRunner();
    private SparseArray listeners = new SparseArray();
    private volatile AtomicInteger ownerIdGen = new AtomicInteger(0);

    private volatile AtomicInteger taskIdGen = new AtomicInteger(0);

    public static BackgroundTaskRunner getInstance() {
        return instance;
    }

    private Executor executor = Executors.newCachedThreadPool();

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that first
     * loads this class, and that thread must have a Looper.
     */
    Handler handler = new Handler();

    private int nextTaskId() {
        return taskIdGen.incrementAndGet();
    }

    /**
     * Owner ids start at 1 and never come back as 0: if the counter wraps from -1 to 0, the second
     * increment returns 1.
     */
    public int nextOwnerId(){
        int result = ownerIdGen.incrementAndGet();
        if (result == 0) result = ownerIdGen.incrementAndGet();
        return result;
    }

    private void postResult(final int ownerId, final int taskId, final Runnable result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dispatchResult(ownerId, taskId, result);
            }
        });
    }

    private void dispatchResult(int ownerId, int taskId, Runnable result) {
        TaskCallback callback;
        // SparseArray is not thread-safe, so listeners is locked on every access, because add,
        // remove and lookup may come from different threads.
        synchronized (listeners) {
            callback = (TaskCallback) listeners.get(ownerId);
        }
        if (callback != null) {
            callback.onComplete(taskId, result);
        } else {
            Log.w(BackgroundTaskRunner.class.getName(),
                    String.format("Background task %s cannot found listener for owner %s. Result discarded", taskId, ownerId));
        }
    }

    public int execute(final int ownerId, final Runnable task) {
        // The id is taken before the task is queued and returned at once, so a caller can match it
        // against the taskId later passed to onComplete.
        final int taskId = nextTaskId();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable ex) {
                    Log.w(BackgroundTaskRunner.class.getName(),
                            String.format("Exception while running background task %s for owner %s", taskId, ownerId), ex);
                }
                // This runs even when the task threw, so the owner is still notified, but with a
                // task whose result fields may be unset.
                postResult(ownerId, taskId, task);
            }
        });
        return taskId;
    }

    public void removeListener(int ownerId) {
        synchronized (listeners) {
            listeners.remove(ownerId);
        }
    }

    public void addListener(int ownerId, TaskCallback callback) {
        synchronized (listeners) {
            listeners.put(ownerId, callback);
        }
    }

    public interface TaskCallback {
        void onComplete(int taskId, Runnable result);
    }

}

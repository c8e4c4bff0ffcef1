/*
 * Keeps one process-wide ConnectionManager2 behind a lock and leaves the actual binding and
 * unbinding to subclasses through two abstract methods. getInstance creates that instance on its
 * first call. It runs on either a shared handler thread's looper or the main looper, and later
 * calls return it whatever context they pass. bind wraps its arguments in a ServiceConfig and
 * delegates with no executor.
 */
package app.connection;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * Manages service connections through one shared instance.
 */
public abstract class ConnectionManager {

    private static boolean useHandlerThread;
    static HandlerThread handlerThread;
    private static int flags = 4225;
    private static final Object lock = new Object();
    private static ConnectionManager2 instance;

    public static int getFlags(){
        return flags;
    }


    /**
     *
     * Singleton instance of this class
     *
     */
    public static ConnectionManager getInstance(Context context){
        synchronized(lock){
            if(ConnectionManager.instance == null){
                // The application context keeps the singleton from holding the first caller's
                // context. getHandlerThread takes the same lock again, which works because Java
                // monitors are reentrant.
                ConnectionManager.instance = new ConnectionManager2(context.getApplicationContext(), useHandlerThread ? getHandlerThread().getLooper() : context.getMainLooper());
            }
        }

        return ConnectionManager.instance;
    }

    public static HandlerThread getHandlerThread() {
        HandlerThread thread;
        synchronized(lock) {
            thread = handlerThread;
            if(thread == null) {
                // The thread is created and started once under the lock; later calls get the same
                // running thread.
                handlerThread = new HandlerThread("GoogleApiHandler", 9);
                handlerThread.start();

                return handlerThread;
            }
        }

        return thread;
    }

    public final void bind(String packageName, String className, int baseService, ServiceConnection connection, String flags, boolean customFlag) {
        this.bindWithExecutor(new ServiceConfig(packageName,className,baseService,customFlag), connection, flags, null);
    }


    protected abstract boolean bindWithExecutor(ServiceConfig config, ServiceConnection connection, String flags, Executor executor);

    protected abstract void unbindService(ServiceConfig config, ServiceConnection connection, String flags);
}

/*
 * Creates non-daemon threads named with a prefix plus a counter starting at 1, so a factory built
 * with "net" yields net-pool-1, net-pool-2 and so on.
 */
package app.support;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private int threadCount = 1;
    private final ThreadGroup group;
    private final String namePrefix;

    public NamedThreadFactory(String name) {
        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = name + "-pool-";
    }

    @Override
    public Thread newThread(Runnable r) {
        StringBuilder stringBuilder;
        // Reading and incrementing under the lock keeps concurrent calls from reusing a number.
        synchronized (this) {
            stringBuilder = new StringBuilder(this.namePrefix);
            int i = this.threadCount;
            this.threadCount = i + 1;
            stringBuilder.append(i);
        }
        Thread th = new Thread(this.group, r, stringBuilder.toString(), 0);
        th.setUncaughtExceptionHandler(null);
        // New threads inherit daemon status from their creator, so it is forced off here.
        if (th.isDaemon()) {
            th.setDaemon(false);
        }
        return th;
    }
}

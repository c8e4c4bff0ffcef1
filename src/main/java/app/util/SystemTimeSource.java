package app.util;

/**
 * Wall-clock TimeSource shared through a single static instance.
 */
public class SystemTimeSource implements TimeSource {
    private static final SystemTimeSource instance = new SystemTimeSource();

    /**
     * A private constructor makes getInstance the only way to obtain it.
     */
    private SystemTimeSource() {
    }

    @Override
    public final long currentTime() {
        return System.currentTimeMillis();
    }

    public static TimeSource getInstance() {
        return instance;
    }
}

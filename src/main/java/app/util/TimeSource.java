package app.util;

/** This interface represents a source of time. */
public interface TimeSource {
    /**
     * Abstracts the clock so that a different time source can be supplied.
     */
    long currentTime();
}

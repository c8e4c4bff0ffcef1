package encoding;

import java.io.IOException;

/**
 * An interface for encoding Object of some sort into some output format 
 */
public interface ObjectEncoder {
    /**
     * Writes obj into a format-specific collector; what the collector's type must be depends on
     * the implementation.
     */
    void encode(final Object obj, final Object dataCollector) throws IOException;
}

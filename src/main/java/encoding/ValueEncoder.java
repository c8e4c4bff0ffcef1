package encoding;

import java.io.IOException;

/**
 * An interface for encoding value of some type into some output format.
 */
public interface ValueEncoder {
  /**
   * Writes a single value into a collector whose type depends on the output format.
   */
  void encode(final Object value, final Object dataCollector) throws IOException;
}

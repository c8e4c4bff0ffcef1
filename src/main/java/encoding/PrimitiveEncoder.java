/*
 * Encodes strings and booleans, returning an encoder so calls can be chained.
 */
package encoding;

import java.io.IOException;

public interface PrimitiveEncoder {
    PrimitiveEncoder encodeString(final String value) throws IOException;

    PrimitiveEncoder encodeBoolean(final boolean value) throws IOException;
}

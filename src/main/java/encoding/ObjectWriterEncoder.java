/*
 * Writes an object's encoding to a character Writer; failures surface as IOException.
 */
package encoding;

import java.io.IOException;
import java.io.Writer;

public interface ObjectWriterEncoder {
    void encode(final Object obj, final Writer writer) throws IOException; 
}

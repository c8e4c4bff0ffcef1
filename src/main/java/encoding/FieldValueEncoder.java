package encoding;

import java.io.IOException;

/**
 * Interface for encoding a field with a value within a parent object of some kind in some output format
 */
public interface FieldValueEncoder {

    /**
     * Each method returns an encoder so field writes can be chained; the descriptor names and
     * annotates the field.
     */
    FieldValueEncoder encodeObject(final FieldDescriptor descriptor, final Object obj) throws IOException;

    FieldValueEncoder encodeLong(final FieldDescriptor descriptor, long value) throws IOException;
    
    FieldValueEncoder encodeInt(final FieldDescriptor descriptor, int value) throws IOException;
}

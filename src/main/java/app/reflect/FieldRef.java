/*
 * Wraps a reflected field, rejecting null at construction so toString can always delegate to the
 * field's own string form.
 */
package app.reflect;

import java.lang.reflect.Field;
import java.util.Objects;

public final class FieldRef {
    private final Field field;

    public FieldRef(final Field field) {
        Objects.requireNonNull(field);
        this.field = field;
    }

    @Override
    public String toString() {
        return field.toString();
    }
}

/*
 * Declares a single method that turns a reflected field into a string.
 */
package app.reflect;

import java.lang.reflect.Field;

public interface FieldFormatter {
    String format(Field field);
}

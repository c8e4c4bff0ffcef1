package app.function;

import java.io.IOException;

/**
 * One step of {@link Iteration#iterate}: maps the previous element to the next one.
 */
public interface Mapper {
    Object apply(Object element) throws IOException;
}

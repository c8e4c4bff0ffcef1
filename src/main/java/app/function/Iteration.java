package app.function;

import java.io.IOException;

/** Helper class for performing iteration until a limit is reached */
public abstract class Iteration {

    /**
     * Runs iteration steps until either the limit is reached or the combiner returns null.
     *
     * @return the last element computed
     */
    public static Object iterate(
            int limit,
            Object initialElement,
            Mapper mapper,
            Combiner combiner)
            throws IOException {
        Object previousElement = initialElement;

        // A limit below 1 maps once and never calls the combiner.
        if (limit < 1)
            return mapper.apply(previousElement);

        Object newElement;
        // Maps at most limit times. It returns the last mapped element, not the combined one.
        do {
            newElement = mapper.apply(previousElement);
            previousElement = combiner.combine(previousElement, newElement);
        } while (previousElement != null && --limit >= 1);
        return newElement;
    }
}

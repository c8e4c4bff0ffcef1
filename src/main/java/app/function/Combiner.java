package app.function;

/**
 * A function which combines two values into a new one.
 */
public interface Combiner {

    /**
     * Returning null stops Iteration.iterate before its limit is reached.
     */
    Object combine(final Object first, final Object second);
}

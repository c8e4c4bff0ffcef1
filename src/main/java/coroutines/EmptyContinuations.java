/*
 * Shared zero-length Continuation array, reusable as an empty result without allocating.
 */
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class EmptyContinuations
{
    public static final Continuation[] EMPTY = new Continuation[0];
}

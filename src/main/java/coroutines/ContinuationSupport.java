package coroutines;

import kotlin.coroutines.Continuation;

/**
 * Abstract slot; subclasses define how owners claim and free it.
 */
public abstract class ContinuationSupport
{
	// Returns whether this slot could be taken for the given owner.
	public abstract boolean acquire(Object owner);

	// Frees this slot and returns the continuations that must be resumed.
	public abstract Continuation[] release(Object owner);
}

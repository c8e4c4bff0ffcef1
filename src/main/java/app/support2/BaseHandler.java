/*
 * Abstract lock-free list node that can also be called as a function from Throwable to Unit; it
 * adds no members.
 */
package app.support2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class BaseHandler extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.coroutine

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

object CoroutineRunner {
    // Starts the body in the calling thread with the completion's thread context applied.
    fun <R, T> runCoroutine(body: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        // The probe wraps completion, and every outcome, including a thrown exception, is
        // delivered through it rather than through completion directly.
        val probe = probeCoroutineCreated(completion)
        val outcome = try {
            val context = completion.context
            // The value returned here is handed back in the finally block, so the context is
            // restored even when the body throws.
            val enteredContext = updateThreadContext(context, null)
            try {
                body.startCoroutineUninterceptedOrReturn(receiver, probe)
            } finally {
                restoreThreadContext(context, enteredContext)
            }
        } catch (t: Throwable) {
            // A throw before the first suspension goes to the continuation and does not reach the
            // caller.
            probe.resumeWith(Result.failure(t))
            return
        }
        // A suspended body resumes the probe itself later, so resuming here would deliver twice.
        if (outcome !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            probe.resumeWith(Result.success(outcome as T))
        }
    }

    // Runs the block in the calling thread on the given scope; returns its result or COROUTINE_SUSPENDED.
    fun <T, R> callAndAwait(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        var awaitResult: Any?
        try {
            awaitResult = block.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (e: Throwable) {
            // The exception is wrapped and not thrown yet, so scope.makeCompletingOnce still sees it
            // before it is rethrown below.
            awaitResult = CompletedExceptionally(e)
        }

        if (awaitResult === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        val afterResume = scope.makeCompletingOnce(awaitResult)
        // This marker from the scope is also reported to the caller as suspension.
        if (afterResume === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        if (afterResume is CompletedExceptionally) {
            throw afterResume.cause
        }
        return afterResume.unboxState()
    }
}

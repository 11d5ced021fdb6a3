/*
 * A context element stored under its companion Key, which both plus implementations keep in the
 * newest position.
 */
package app.coroutine

import kotlin.coroutines.Continuation

interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun interceptContinuation(continuation: Continuation<*>): Continuation<*>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)
}

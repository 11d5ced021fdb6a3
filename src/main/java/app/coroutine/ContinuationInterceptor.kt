package app.coroutine

import app.coroutine.dispatch.DispatchedContinuation
import app.coroutine.impl.ContinuationImpl

interface ContinuationInterceptor : CoroutineContext.Element {
    /**
     * The companion is the key, so context[ContinuationInterceptor] looks up the interceptor.
     */
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    fun interceptContinuation(continuation: ContinuationImpl): DispatchedContinuation

    fun releaseInterceptedContinuation(continuation: Continuation<*>)
}

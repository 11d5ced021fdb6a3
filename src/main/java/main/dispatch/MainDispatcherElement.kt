package main.dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.synchronized

/**
 * Keyed by CoroutineExceptionHandler, so adding this to a context replaces any other exception
 * handler there.
 */
object MainDispatcherElement: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    private val lock = Any()
    private var messageQueue = ArrayList<Any>()
    private var exceptions = LinkedHashMap<Any, Any>()

    // Only takes the lock; the exception itself is not recorded.
    override fun handleException(context: CoroutineContext, exception: Throwable) = synchronized(lock) {
    }

    /**
     * Also equal to any MainContextWrapper instance.
     */
    override fun equals(other: Any?): Boolean = other is MainDispatcherElement || other is MainContextWrapper
}

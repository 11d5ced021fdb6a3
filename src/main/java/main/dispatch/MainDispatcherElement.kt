/*
 * Singleton coroutine context element, keyed as CoroutineExceptionHandler, that reports coroutine
 * exceptions to the current thread's uncaught exception handler while holding a lock.
 */
package main.dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.synchronized

object MainDispatcherElement: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    private val lock = Any()
    private var messageQueue = ArrayList<Any>()
    private var exceptions = LinkedHashMap<Any, Any>()

    // Takes the lock and passes the exception to the current thread's uncaught exception handler.
    override fun handleException(context: CoroutineContext, exception: Throwable) = synchronized(lock) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
    }

    /**
     * Also matches MainContextWrapper, mirroring that class's equals, so the two compare equal in
     * both directions.
     */
    override fun equals(other: Any?): Boolean = other is MainDispatcherElement || other is MainContextWrapper
}

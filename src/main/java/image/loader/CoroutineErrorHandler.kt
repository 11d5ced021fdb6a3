/*
 * Coroutine context element, registered under whatever key the caller passes, that handles
 * uncaught coroutine exceptions by discarding every one of them.
 */
package image.loader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(currentContext: CoroutineContext, exception: Throwable) {
        // Exceptions are deliberately ignored.
    }
}

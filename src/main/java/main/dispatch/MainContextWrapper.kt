/*
 * Exception handler that passes every exception to MainDispatcherElement and compares equal to it,
 * so either instance matches the other in equality checks.
 */
package main.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MainContextWrapper : CoroutineExceptionHandler by MainDispatcherElement {
    override fun equals(other: Any?): Boolean = other is MainContextWrapper || other is MainDispatcherElement

    override fun handleException(context: CoroutineContext, exception: Throwable) = MainDispatcherElement.handleException(context, exception)

    override fun hashCode(): Int = MainDispatcherElement.hashCode()
}

/*
 * Base for context elements whose key is fixed at construction.
 */
package app.coroutine

abstract class AbstractCoroutineElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element

/*
 * A key carrying a cast to its element type, where topmostKey follows base keys down to the first
 * plain key.
 */
package app.coroutine

@Suppress("UNCHECKED_CAST")
abstract class AbstractCoroutineKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    val topmostKey: CoroutineContext.Key<*> = if (baseKey is AbstractCoroutineKey<*, *>) baseKey.topmostKey else baseKey
}

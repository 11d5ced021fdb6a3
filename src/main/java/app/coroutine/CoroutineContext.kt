/*
 * Defines a keyed set of elements that is read with get, folded over, shrunk with minusKey and
 * merged with plus, and a single Element is itself a one-entry context. The default plus drops any
 * element whose key matches an added one and keeps a ContinuationInterceptor newest.
 */
package app.coroutine

interface CoroutineContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                when {
                    removed === EmptyCoroutineContext -> element as CoroutineContext
                    else -> {
                        val interceptor = removed[ContinuationInterceptor]
                        if (interceptor == null) CombinedCoroutineContext(element, removed)
                        else {
                            val left = removed.minusKey(ContinuationInterceptor)
                            if (left === EmptyCoroutineContext) CombinedCoroutineContext(interceptor, element)
                            else CombinedCoroutineContext(interceptor, CombinedCoroutineContext(element, left))
                        }
                    }
                }
            }

    fun minusKey(key: Key<*>): CoroutineContext

    interface Key<E : Element>

    interface Element : CoroutineContext {
        val key: Key<*>

        /**
         * An element answers only for its own key, compared with equals, and returns null for any
         * other key.
         */
        override operator fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * Removing its own key leaves EmptyCoroutineContext.
         */
        override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this
    }
}

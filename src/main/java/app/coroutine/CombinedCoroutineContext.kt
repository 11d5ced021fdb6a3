/*
 * An immutable chain of context elements in which each node holds the newest element and a left
 * context with the older ones, ending in a single element. Lookups walk from newest to oldest, and
 * fold visits oldest first. minusKey rebuilds only the nodes it must. plus replaces any element
 * that has the same key and keeps a ContinuationInterceptor in the newest slot.
 */
package app.coroutine

import java.io.Serializable

class CombinedCoroutineContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Starts at 2 for this node's element plus a left that holds at least one, then adds one per
     * nested node, so C over B over A counts 3.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedCoroutineContext ?: return size
            size++
        }
    }

    /**
     * Treats a non-combined left as a single Element, a shape that plus and minusKey preserve
     * because neither builds a node with an empty left.
     */
    private fun containsAll(other: CombinedCoroutineContext): Boolean {
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is CombinedCoroutineContext) cur = next
            else return other[(next as CoroutineContext.Element).key] == next
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedCoroutineContext && other.size() == size() && containsAll(other)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedCoroutineContext) cur = next else return next[key]
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Returns this when nothing was removed, and returns a bare element instead of a node whose
     * left would be empty.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedCoroutineContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            when {
                removed === EmptyCoroutineContext -> element as CoroutineContext
                else -> {
                    // Moves the interceptor to the newest slot, so adding B to a chain printing as
                    // "[A, I]" gives "[A, B, I]".
                    val interceptor: CoroutineContext.Element? = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedCoroutineContext(element, removed)
                    else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedCoroutineContext(interceptor, element)
                        else CombinedCoroutineContext(interceptor, CombinedCoroutineContext(element, left))
                    }
                }
            }
        }

    /**
     * Prints elements oldest first, separated by commas; A then B prints as "[A, B]".
     */
    override fun toString(): String =
        "[${fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }}]"
}

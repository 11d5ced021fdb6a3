/*
 * A coroutine context element that carries no data, with its companion object acting as its key.
 */
package app.callbacks

import kotlin.coroutines.CoroutineContext

class EmptyContext : CoroutineContext.Element {

    override val key: CoroutineContext.Key<EmptyContext>
        get() = Key

    /**
     * Because the companion is the key, the element can be looked up with context[EmptyContext].
     */
    companion object Key : CoroutineContext.Key<EmptyContext>
}

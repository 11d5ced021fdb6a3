/*
 * Receives descendant requests: their coordinator and a bounds lookup.
 */
package app.modifier

import z0.W_2
import z0.j_2

interface AncestorVisitor : j_2 {
    suspend fun onDescendantRequest(
        key: W_2,
        value: AncestorBlockLookup
    ): Any?
}

/*
 * Finds the nearest ancestor modifier node that implements AncestorVisitor, searching up through
 * layout nodes and into delegating nodes. It then passes that visitor the starting node's
 * coordinator with an AncestorBlockLookup built from the bounds provider.
 */
package app.modifier

import androidx.compose.ui.Modifier

import z0.U_2
import z0.W_2
import z0.j_2
import z0.k
import z0.l_2
import z0.z_2

object AncestorTraversal {

    /**
     * Walks up from [node] to the nearest [AncestorVisitor], descending into delegating
     * nodes along the way, and hands it the request.
     */
    @JvmStatic
    suspend fun dispatchToAncestor(node: j_2, boundsProvider: K.a_2) {
        // An unattached node ends the call at once, with no visitor reached.
        if (!node.e().o) {
            return
        }
        if (!node.e().o) {
            w0.a_2.b("visitAncestors called on an unattached node")
        }
        // The search starts from node.e().f and follows f links, so node.e() itself is never
        // tested.
        var current: Modifier.c_2? = node.e().f
        var layoutNode: z_2? = k.f(node)
        var found: Modifier.c_2?

        search@ while (true) {
            found = null
            if (layoutNode == null) {
                break
            }
            // A layout node whose flags e lack mask 524288 is skipped whole. Inside one, only
            // nodes whose d has that bit are examined.
            if ((layoutNode.D.f.e and 524288) != 0) {
                while (current != null) {
                    if ((current.d and 524288) != 0) {
                        found = current
                        var stack: R.c_2<Modifier.c_2>? = null
                        while (found != null) {
                            if (found is AncestorVisitor) {
                                break@search
                            }

                            // For a delegating l_2, delegates with the bit are counted. One match
                            // becomes the next candidate. With two, say A and B, both are pushed
                            // onto a stack created with room for 16, and the next candidate comes
                            // from k.b(stack).
                            if ((found.d and 524288) != 0 && found is l_2) {
                                var delegate: Modifier.c_2? = found.q
                                var count = 0

                                while (delegate != null) {
                                    if ((delegate.d and 524288) != 0) {
                                        count++

                                        if (count == 1) {
                                            found = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = R.c_2(arrayOfNulls<Modifier.c_2>(16))
                                            }

                                            if (found != null) {
                                                stack.b(found)
                                                found = null
                                            }

                                            stack.b(delegate)
                                        }
                                    }
                                    delegate = delegate.g
                                }
                                if (count == 1) {
                                    continue
                                }
                            }

                            found = k.b(stack)
                        }
                    }
                    current = current.f
                }
            }

            // Moving to layout node F() restarts the scan at its node list's e; without one the
            // search ends.
            layoutNode = layoutNode.F()
            if (layoutNode != null) {
                val nodes: U_2? = layoutNode.D
                if (nodes != null) {
                    current = nodes.e
                    continue
                }
            }
            current = null
        }

        // If no visitor is found, the request is dropped without error.
        val visitor = found as AncestorVisitor?
        if (visitor == null) {
            return
        }
        val coordinator: W_2 = k.e(node)
        visitor.onDescendantRequest(coordinator, AncestorBlockLookup(boundsProvider, coordinator))
    }
}

/*
 * Updates node.y from the change in a reading taken from z0.k.e(node), then forwards node.y and
 * p2.a onward.
 */
package app.actions

import kotlin.jvm.internal.Ref

class DragDeltaHandler(val node: ScrollableNode, val lastOffset: Ref.LongRef, val holder: u0.d_2) :
  (t0.t_2, h0.b_2) -> Any {
  override fun invoke(p1: t0.t_2, p2: h0.b_2): Any {
    val _dragDistance = z0.k.e(node).s(0L)
    if (!h0.b_2.b(_dragDistance, lastOffset.element)) {
      val _delta = h0.b_2.d(_dragDistance, lastOffset.element)
      node.y = h0.b_2.e(node.y, _delta)
    }
    // Stored on every call, so the next call compares against this reading.
    lastOffset.element = _dragDistance
    B.C_2.b(holder, p1, node.y)
    node.v?.f(o_2.b_2(p2.a))
    return Unit
  }
}

/*
 * Sends a two-float offset to node.F through m0_2.a.
 */
package app.actions

class ScrollSemanticsCoroutine(
  val node: ScrollableNode,
  val offsetX: Float,
  val offsetY: Float,
) {
  suspend fun run() {
    val scrollLogic = node.F
    // x fills the high 32 bits; masking keeps y's sign bits from overwriting x.
    val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
    m0_2.a(scrollLogic, offset)
  }
}

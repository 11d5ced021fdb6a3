/*
 * Passes the stored offset to node.F.b with true when run.
 */
package app.actions

class WheelScrollStoppedCoroutine(val node: ScrollableNode, val offset: Long) {
  suspend fun run() {
    node.F.b(offset, true)
  }
}

/*
 * Defines a layout and semantics node that lets its child grow without limit along one axis and
 * shows only the part that fits the incoming constraints. During measure it writes the overflow
 * into the shared ScrollState as the maximum and pulls the current offset back under it. It also
 * stores the visible size and places the child through an offset lambda. applySemantics exposes
 * the same node to accessibility as a scroll range on the chosen axis.
 */
package app.support

import androidx.compose.ui.Modifier
import app.actions.Orientation
import layout.MeasureResult
import layout.Measurable
import node.LayoutModifierNode
import node.MeasureScope
import node.SemanticsModifierNode
import semantics.ScrollAxisRange
import semantics.SemanticsProperties
import semantics.SemanticsPropertyReceiver
import snapshots.Snapshot
import units.Constraints

class ScrollResizeModifier : SemanticsModifierNode, LayoutModifierNode, Modifier.Node() {

    /**
     * The node must be given its state before measure or applySemantics runs, or the lateinit
     * access throws.
     */
    lateinit var state: ScrollState
    /**
     * Picks the scroll axis: true scrolls vertically, false horizontally.
     */
    var vertical: Boolean = false


    override fun applySemantics(receiver: SemanticsPropertyReceiver) {
        receiver.set(SemanticsProperties.IsTraversalGroup, true)
        // The range providers hold this node rather than copied numbers.
        val l = ScrollAxisRange(ScrollValueProvider(this, 0), ScrollMaxValueProvider(this, 0))
        if (vertical) {
            receiver.set(SemanticsProperties.VerticalScrollAxisRange, l)
            return
        }
        receiver.set(SemanticsProperties.HorizontalScrollAxisRange, l)
    }

    override fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        ScrollableContainerChecks.check(constraints, if (vertical) Orientation.Vertical else Orientation.Horizontal)

        // the scrolling axis is measured without an upper bound
        val maxHeight = if (vertical) Int.MAX_VALUE else Constraints.maxHeight(constraints)
        // The cross axis keeps its incoming maximum, while the scroll axis is unbounded, so the
        // child reports its full length.
        val videoPlaceable =
            measurable.measure(
                Constraints.copy(
                    0,
                    constraints,
                    if (vertical) Constraints.maxWidth(constraints) else Int.MAX_VALUE,
                    0,
                    maxHeight,
                    5
                )
            )

        // The node's own size is the child's size capped at the incoming maximum.
        val height = videoPlaceable.height.coerceAtMost(Constraints.maxHeight(constraints))
        val width = videoPlaceable.width.coerceAtMost(Constraints.maxWidth(constraints))

        // The overflow becomes the scroll maximum. For example, a child 1500 high in a 1000
        // maximum gives 500, and an 800 child gives 0.
        val target =
            if (vertical) {
                videoPlaceable.height - height
            } else {
                videoPlaceable.width - width
            }

        val current = state.current
        // The maximum is written before clamping, so the offset and its limit agree once measure
        // ends.
        state.max.value = target

        // clamp the current offset without recording the read
        val snapshot = Snapshot.Companion.currentThreadSnapshot()
        val readObserver = snapshot?.readObserver()
        val previous = Snapshot.Companion.makeCurrentNonObservable(snapshot)
        try {
            // When the content shrinks, the offset is pulled back. A current value of 700 with a
            // new target of 500 becomes 500.
            if (current.value > target) {
                current.value = target
            }
        } finally {
            // Restoring in finally puts the previous observer back even if the write throws.
            Snapshot.Companion.restoreNonObservable(snapshot, previous, readObserver)
        }

        state.viewportSize.value =
            if (vertical) {
                height
            } else {
                width
            }

        // Placement is left to the lambda, which gets the overflow and the child placeable.
        return scope.layout(width, height, emptyMap(), ScrollOffsetLambda(this, target, videoPlaceable))
    }
}

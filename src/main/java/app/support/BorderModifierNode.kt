/*
 * Fills the area behind a node's content with a solid colour, a brush, or both, limited to a
 * shape. For the shared rectangle shape it fills the whole draw area directly. For any other shape
 * it resolves an Outline and caches it with the size, layout direction and shape it was built for,
 * and rebuilds it only when one of these differs. The rebuild runs inside
 * ObserverCalls.observeReads, and an OutlineUpdate hands its result back through pendingOutline,
 * which draw takes and clears at once. Content is drawn after the fills in both branches, so the
 * fills sit beneath it.
 */
package app.support

import androidx.compose.ui.Modifier
import drawscope.CanvasDrawScope
import drawscope.DrawScope
import drawscope.FillStyle
import geometry.Sizes
import graphics.Brush
import graphics.Color
import graphics.DrawablePath
import graphics.Outline
import graphics.RectSizes
import graphics.Shape
import graphics.Shapes
import metrics.LayoutDirection
import node.DrawInvalidation
import node.DrawNode
import node.NodeDrawScope
import node.ObserverCalls
import node.ObserverNode
import node.SemanticsNode
import semantics.SemanticsReceiver

class BorderModifierNode : Modifier.Node(), DrawNode, ObserverNode, SemanticsNode {
    /**
     * This is a packed colour value. When it equals Color.unspecified, no colour fill is drawn.
     */
    var color: Long = 0L
    /**
     * When the brush is non-null, it is drawn with alpha after the colour fill, so it lands on top
     * of that fill.
     */
    var brush: Brush? = null
    var alpha: Float = 0f
    var shape: Shape? = null
    /**
     * cachedSize, cachedLayoutDirection and cachedShape record the inputs that cachedOutline was
     * computed for. draw reuses cachedOutline only while all three match the current frame.
     */
    var cachedSize: Long = 0L
    var cachedLayoutDirection: LayoutDirection? = null
    var cachedOutline: Outline? = null
    var cachedShape: Shape? = null
    /**
     * OutlineUpdate writes this field during observeReads, and draw reads it right afterwards.
     * draw then sets it back to null, so it holds an outline only between the update and draw
     * taking it.
     */
    var pendingOutline: Outline? = null

    override fun applySemantics(receiver: SemanticsReceiver) {}

    /**
     * Forgets every cached input so the next draw has to rebuild the outline, and requests a
     * redraw so that draw actually happens.
     */
    override fun onReset() {
        // Packed NaN pair: no size cached.
        cachedSize = 9205357640488583168L
        cachedLayoutDirection = null
        cachedOutline = null
        cachedShape = null
        DrawInvalidation.invalidateDraw(this)
    }

    override fun draw(scope: NodeDrawScope) {
        val drawScope: DrawScope = scope.canvasScope
        // This is an identity check against the shared rectangle shape. That branch skips outline
        // work and caching entirely and fills the full draw area.
        if (shape === Shapes.rectangle) {
            if (!Color.equalValues(this.color, Color.unspecified)) {
                DrawScope.fillColorRect(scope, this.color, 0L, 126)
            }
            val brush = this.brush
            if (brush != null) {
                DrawScope.fillBrushRect(scope, brush, 0L, 0L, this.alpha, null, 118)
            }
        } else {
            // The cached outline is reused only when the size, the layout direction and the shape
            // (compared with ==) all match the last draw.
            val outline: Outline?
            if (Sizes.equal(drawScope.currentSize(), cachedSize) &&
                scope.layoutDirection == cachedLayoutDirection &&
                cachedShape == shape
            ) {
                // The !! relies on cachedOutline being set whenever the cached inputs match.
                // onReset clears it together with those inputs.
                outline = cachedOutline!!
            } else {
                // The outline is computed while reads are observed and handed over through pendingOutline.
                ObserverCalls.observeReads(this, OutlineUpdate(0, this, scope))
                outline = pendingOutline
                pendingOutline = null
            }
            // The cache is refreshed on every non-rectangle draw, including cache hits, so it
            // always describes the inputs of the last draw.
            cachedOutline = outline
            cachedSize = drawScope.currentSize()
            cachedLayoutDirection = scope.layoutDirection
            cachedShape = shape
            // This throws if the update left no outline in pendingOutline.
            val resolved = outline!!

            if (!Color.equalValues(this.color, Color.unspecified)) {
                val color = this.color
                val fill = FillStyle.instance
                when (resolved) {
                    is Outline.Rectangle -> {
                        val rect = resolved.rect
                        val left = rect.left
                        val top = rect.top
                        // The top-left offset packs the raw bits of left in the high 32 bits and
                        // top in the low 32. For example, left 2f and top 5f give
                        // 0x40000000_40A00000.
                        val leftBits = left.toRawBits().toLong()
                        scope.drawRect(
                            color,
                            (top.toRawBits().toLong() and 0xFFFFFFFFL) or (leftBits shl 32),
                            RectSizes.sizeOf(rect),
                            fill,
                            3
                        )
                    }
                    is Outline.Rounded -> {
                        val path = resolved.path
                        if (path != null) {
                            scope.drawPath(path, color, fill)
                        } else {
                            val roundRect = resolved.roundRect
                            // Only the x half of the top-left corner radius is read. It is used as
                            // both the x and the y radius for all four corners.
                            val radius = Float.fromBits((roundRect.topLeftCornerRadius shr 32).toInt())
                            val leftBits = roundRect.left.toRawBits().toLong()
                            val topLeft = (roundRect.top.toRawBits().toLong() and 0xFFFFFFFFL) or (leftBits shl 32)
                            val widthBits = roundRect.width().toRawBits().toLong()
                            val size = (roundRect.height().toRawBits().toLong() and 0xFFFFFFFFL) or (widthBits shl 32)
                            val radiusBits = radius.toRawBits().toLong()
                            val cornerRadius = (radius.toRawBits().toLong() and 0xFFFFFFFFL) or (radiusBits shl 32)
                            val canvasScope = scope.canvasScope
                            val canvas = canvasScope.drawParams.canvas
                            // This unpacks the values back into edges: right = left + width and
                            // bottom = top + height. For example, left 10, top 20, width 100 and
                            // height 40 give right 110 and bottom 60.
                            val leftInt = (topLeft shr 32).toInt()
                            val left = Float.fromBits(leftInt)
                            val topInt = (topLeft and 0xFFFFFFFFL).toInt()
                            val top = Float.fromBits(topInt)
                            val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(leftInt)
                            val bottom = Float.fromBits((size and 0xFFFFFFFFL).toInt()) + Float.fromBits(topInt)
                            // Draws straight on the canvas, using paint from
                            // CanvasDrawScope.paintFor, instead of going through a scope
                            // round-rect call.
                            canvas.drawRoundRect(
                                left,
                                top,
                                right,
                                bottom,
                                Float.fromBits((cornerRadius shr 32).toInt()),
                                Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt()),
                                CanvasDrawScope.paintFor(canvasScope, color, fill, 3)
                            )
                        }
                    }
                    is Outline.Generic -> scope.drawPath(resolved.path, color, fill)
                }
            }

            // The brush pass mirrors the colour pass over the same resolved outline, but it passes
            // alpha through and draws over any colour fill.
            val brush = this.brush
            if (brush != null) {
                val alpha = this.alpha
                val fill = FillStyle.instance
                when (resolved) {
                    is Outline.Rectangle -> {
                        val rect = resolved.rect
                        val left = rect.left
                        val top = rect.top
                        // Uses the same left-high and top-low packing as the colour pass, with the
                        // shifts written in the other order.
                        scope.drawRect(
                            brush,
                            (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL),
                            RectSizes.sizeOf(rect),
                            alpha,
                            fill
                        )
                    }
                    is Outline.Rounded -> {
                        // When there is no path, a round rect is drawn with the same single radius
                        // on every corner. When a path is present, the path is drawn.
                        val path: DrawablePath? = resolved.path
                        if (path == null) {
                            val roundRect = resolved.roundRect
                            val radius = Float.fromBits((roundRect.topLeftCornerRadius shr 32).toInt())
                            val leftBits = roundRect.left.toRawBits().toLong()
                            val topLeft = (roundRect.top.toRawBits().toLong() and 0xFFFFFFFFL) or (leftBits shl 32)
                            val width = roundRect.width()
                            val height = roundRect.height()
                            scope.drawRoundRect(
                                brush,
                                topLeft,
                                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL),
                                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL),
                                alpha,
                                fill
                            )
                        } else {
                            scope.drawPath(path, brush, alpha, fill, 3)
                        }
                    }
                    is Outline.Generic -> {
                        val path: DrawablePath = resolved.path
                        scope.drawPath(path, brush, alpha, fill, 3)
                    }
                }
            }
        }
        // Content is drawn last, above both fills.
        scope.drawContent()
    }

    /**
     * Automatic invalidation is turned off. onReset requests its redraw explicitly through
     * DrawInvalidation.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false
}

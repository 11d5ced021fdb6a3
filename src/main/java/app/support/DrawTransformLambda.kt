/*
 * Supplies a draw callback that draws the node's own content and then a graphics layer shifted by
 * a fixed offset. The layer is read from the Ref each time the callback runs, so it uses whatever
 * the Ref holds at draw time.
 */
package app.support

import drawing.DrawScope
import drawing.DrawUtils
import functions.Callback
import geometry.Offset
import graphics.GraphicsLayer
import graphics.RenderSpec
import kotlin.jvm.internal.Ref

class DrawTransformLambda(
    val offset: Offset,
    val stateRef: Ref.ObjectRef<*>,
    val durationMs: Long,
    val spec: RenderSpec
) : Callback<Any?, Any?> {

    override fun invoke(new_value: Any?): Any? {
        val scope = new_value as DrawScope
        // The content is drawn first, so the layer appears above it.
        scope.drawContent()
        val x = offset.x
        val y = offset.y
        // draw the layer shifted by the offset, then undo the shift
        scope.drawContext().transform.translate(x, y)
        try {
            // The Ref element is cast to GraphicsLayer, so the Ref must hold one before drawing
            // starts.
            DrawUtils.drawLayer(scope, stateRef.element as GraphicsLayer, 0L, durationMs, 0L, 0L, 0.0f, null, spec, 0, 0, 890)
        } finally {
            scope.drawContext().transform.translate(-x, -y)
        }
        return Unit
    }

}

/*
 * Draws content and then a rounded rectangle over it, choosing one of three ways from the fill
 * flag and from how the first packed float of center compares with threshold.
 */
package app.support;

import drawing.CanvasScopeImpl;
import drawing.DrawHelpers;
import drawing.DrawStyleSpec;
import drawing.DrawingScope;
import graphics.PaintBrush;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawShapeLambda implements Function1 {

    public final boolean filled;
    public final PaintBrush brush;
    public final long center;
    public final float threshold;
    public final float inset;
    public final long srcOffset;
    public final long srcSize;
    public final DrawStyleSpec style;

    public DrawShapeLambda(boolean filled, PaintBrush brush, long center, float threshold, float inset, long srcOffset, long srcSize, DrawStyleSpec style) {
        this.filled = filled;
        this.brush = brush;
        this.center = center;
        this.threshold = threshold;
        this.inset = inset;
        this.srcOffset = srcOffset;
        this.srcSize = srcSize;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope scope = (DrawingScope) obj;
        scope.drawContent();

        boolean roundCardEdges = this.filled;

        // Filled shapes take the plain path and ignore threshold, inset and style.
        if (roundCardEdges) {
            DrawHelpers.drawRoundRect(scope, this.brush, 0L, 0L, this.center, null, 246);
        } else if (Float.intBitsToFloat((int) (this.center >> 32)) < this.threshold) {
            // The high and low 32 bits of a packed size hold width and height.
            float maxDimension = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - this.inset;
            float minDimension = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - this.inset;

            CanvasScopeImpl.Context drawImagePadding = scope.getDrawContext();
            long drawRoundRectCenter = drawImagePadding.getSize();

            // The canvas state is saved so the clip applies only to this one draw.
            drawImagePadding.getCanvas().save();

            try {
                drawImagePadding.transform.clipRect(this.inset, this.inset, maxDimension, minDimension, 0);
                DrawHelpers.drawRoundRect(scope, this.brush, 0L, 0L, this.center, null, 246);
            } finally {
                // Restoring in finally undoes the clip and the saved size even if drawing throws.
                drawImagePadding.getCanvas().restore();
                drawImagePadding.setSize(drawRoundRectCenter);
            }
        } else {
            // Otherwise the radius is shrunk by threshold and drawn with the captured offset, size
            // and style.
            long shrunkRadius = CornerRadiusMath.shrink(this.center, this.threshold);

            DrawHelpers.drawRoundRect(scope, this.brush, this.srcOffset, this.srcSize, shrunkRadius, this.style, 208);
        }
        return Unit.INSTANCE;
    }
}

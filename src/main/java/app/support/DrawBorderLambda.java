/*
 * Draws the scope's content and then a rectangle border over it, using the brush, position, size
 * and stroke captured at construction.
 */
package app.support;

import drawing.DrawHelpers;
import drawing.DrawingScope;
import graphics.PaintBrush;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import style.StrokeStyle;

public final class DrawBorderLambda implements Function1 {
    public final PaintBrush brush;
    public final long topLeft;
    public final long size;
    public final StrokeStyle stroke;

    public DrawBorderLambda(PaintBrush brush, long topLeft, long size, StrokeStyle stroke) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.stroke = stroke;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope scope = (DrawingScope) obj;
        // Content is drawn first so that the rectangle is painted on top of it.
        scope.drawContent();
        DrawHelpers.drawRect(scope, this.brush, this.topLeft, this.size, 0.0f, this.stroke, 104);
        return Unit.INSTANCE;
    }
}

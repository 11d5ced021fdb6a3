/*
 * One-argument lambda chosen by kind: kind 0 draws content and then a path outline over it, and
 * every other kind fills a params map from a source.
 */
package app.support;

import java.util.HashMap;

import drawing.DrawHelpers;
import drawing.DrawingScope;
import graphics.PaintBrush;
import graphics.ShapeOutline;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mapping.ParamsMapper;

public final class KindedLambda implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;

    public KindedLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            // Here first must be a PathOutline and second a PaintBrush; any other types throw
            // ClassCastException.
            case 0:
                ShapeOutline.PathOutline pathOutline = (ShapeOutline.PathOutline) this.first;
                PaintBrush brush = (PaintBrush) this.second;
                DrawingScope scope = (DrawingScope) obj;
                scope.drawContent();
                DrawHelpers.drawPath(scope, pathOutline.path, brush, null, 60);
                return Unit.INSTANCE;
            default:
                // In this branch first is the map that gets filled in place, and second is where
                // the values come from.
                HashMap params = (HashMap) this.first;
                ParamsSource source = (ParamsSource) this.second;
                ParamsMapper.fillParams(params, source);
                return Unit.INSTANCE;
        }
    }
}

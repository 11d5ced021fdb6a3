/*
 * Places content shifted by the current scroll, clamped to the given offset, along the axis set by
 * the modifier.
 */
package app.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollOffsetLambda implements Function1 {

    public final ScrollResizeModifier layoutScope;
    public final int offset;
    public final androidx.compose.ui.layout.r_2 measureScope;

    public ScrollOffsetLambda(ScrollResizeModifier layoutScope, int offset, androidx.compose.ui.layout.r_2 measureScope) {
        this.layoutScope = layoutScope;
        this.offset = offset;
        this.measureScope = measureScope;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.r_2.a_2 provideDelegate = (androidx.compose.ui.layout.r_2.a_2) obj;
        // Negative state counts as 0, so the content is never shifted forward.
        int max = Math.max(0, this.layoutScope.state.value.intValue());
        int limit = this.offset;
        // With state 150 and offset 100 the shift is -100; with state 40 it is -40.
        int scroll = -Math.min(max, limit);
        boolean direction = this.layoutScope.vertical;
        // Scroll along the y axis when vertical, along x otherwise.
        int x = direction ? 0 : scroll;
        int y = direction ? scroll : 0;
        // The flag on the placement scope is true only while z runs and is cleared right after.
        provideDelegate.b = true;
        androidx.compose.ui.layout.r_2.a_2.z(provideDelegate, this.measureScope, x, y);
        provideDelegate.b = false;

        return Unit.INSTANCE;
    }
}

/*
 * Two-argument lambda picked by kind that turns a held value into something to store.
 */
package app.support;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import lazy.SaveableItemHolder;

public final class KindedBiLambda implements Function2 {
    public final int kind;

    public KindedBiLambda(int kind) { this.kind = kind; }

    @Override
    public final Object invoke(Object scope, Object value) {
        switch (this.kind) {
            // The scope argument is unused; only the value's int is returned.
            case 0: return ((ScrollPosition) value).value.intValue();
            default:
                Map<String, List<Object>> map = ((SaveableItemHolder) value).removeUnusedStates();
                // An empty map becomes null, so callers get null and never an empty map.
                return map.isEmpty() ? null : map;
        }
    }
}

/*
 * Returns Unit for type 0 and null for every other type, so callers of a non-zero variant must
 * accept a null result.
 */
package app.chat;

import app.state.SharedState;
import app.state.StateDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {

    public final int type;

    public EmptyLambda(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Unit.INSTANCE;
            default:
                SharedState sharedState = StateDefaults.DEFAULT;
                return null;
        }
    }
}

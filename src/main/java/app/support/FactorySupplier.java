/*
 * Creates a fresh default object chosen by kind: a DefaultState, a StateHolder starting at 0, the
 * chat request's child serializers, or, for any other kind, a DefaultBuilder.
 */
package app.support;

import builders.DefaultBuilder;
import com.nortalio.chat.data.network.ChatRequest;
import kotlin.jvm.functions.Function0;
import state.StateHolder;

public final class FactorySupplier implements Function0 {
    public final int kind;

    public FactorySupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return new DefaultState();
            case 1: return new StateHolder(0);
            case 2: return ChatRequest.getChildSerializers();
            default: return new DefaultBuilder();
        }
    }
}

/*
 * A no-argument function whose result is picked by the integer given at construction: 0 yields
 * Unit.INSTANCE, and any other value yields DefaultValue.DEFAULT.
 */
package coil;

import core.Unit;

import functions.Function0;

import values.DefaultValue;

public final class DefaultValueSupplier implements Function0 {
    public final int i;

    public DefaultValueSupplier(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return Unit.INSTANCE;
            default:
                return DefaultValue.DEFAULT;
        }
    }
}

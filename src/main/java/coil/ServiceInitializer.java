/*
 * A no-argument function that returns Unit.INSTANCE when built with 0, and for any other value
 * reads ServiceLocals.LOCAL and returns null.
 */
package coil;

import core.Unit;

import functions.Function0;

import locals.ServiceLocals;

import state.LocalValue;

public final class ServiceInitializer implements Function0 {
    public final int i;

    public ServiceInitializer(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return Unit.INSTANCE;
            default:
                LocalValue localValue = ServiceLocals.LOCAL;
                return null;
        }
    }
}

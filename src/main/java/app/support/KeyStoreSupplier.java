/*
 * Supplies a value chosen by kind; the default kind opens the platform key store.
 */
package app.support;

import java.security.KeyStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeyStoreSupplier implements Function0 {
    public final int kind;

    public KeyStoreSupplier(int kind) { this.kind = kind; }

    /**
     * The owner argument is ignored; only kind is kept.
     */
    public KeyStoreSupplier(Object owner, int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 1: return Unit.INSTANCE;
                case 0: return new ScrollPosition(0);
                case 2: return Unit.INSTANCE;
                default:
                    KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                    // A KeyStore must be loaded before use, and this provider takes a null
                    // parameter.
                    ks.load(null);
                    return ks;
            }
        } catch (Throwable thrown) {
            // Any failure, including checked KeyStore exceptions, leaves this method undeclared
            // and unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so checked exceptions pass through; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}

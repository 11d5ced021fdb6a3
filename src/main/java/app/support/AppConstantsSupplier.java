/*
 * Supplies one of several fixed app objects, chosen by the kind given at construction.
 */
package app.support;

import composition.ProvidedLocal;
import defaults.FallbackValue;
import kotlin.jvm.functions.Function0;
import registry.ServiceRegistry;
import settings.Settings;
import settings.SettingsHolder;
import units.PackedOffset;

public final class AppConstantsSupplier implements Function0 {
    public final int kind;

    public AppConstantsSupplier(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: return new PackedOffset(0L);
            case 0:
                // Reading the field initialises its class.
                ProvidedLocal local = androidx.compose.foundation.e_2.a;
                return DefaultProvider.INSTANCE;
            case 2: return "https://chat-backend.example" + "/proxy";
            // The settings come from a lazy holder, so the first call here may trigger their
            // creation.
            case 3: return (Settings) SettingsHolder.lazySettings.getValue();
            case 4: return ServiceRegistry.Holder.INSTANCE;
            default: return FallbackValue.INSTANCE;
        }
    }
}

package app.div.validation;

import android.view.View;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import callbacks.ValidationCallback;
import components.ClassKeys;
import components.ComponentContainer;
import components.ComponentFactory;
import config.ConfigHolder;
import config.ConfigKey;
import config.ConfigRegistry;
import events.Callbacks;
import insets.InsetsCallback;
import insets.WindowInsetsData;
import media.Resolver;
import media.Schema;

public final class DivValidator implements InsetsListener, ListValidator, ValueValidator, InsetsCallback, Callbacks.Listener, ComponentFactory {
    public final int mode;

    public DivValidator(int i) {
        this.mode = i;
    }

    public static String joinParts(String part1, String part2, String part3, String part4) {
        return part1 + part2 + part3 + part4;
    }

    /**
     * Stores `error` under `key1` and `intValue` under `key2`; if both keys are equal, the second
     * put wins and the map keeps only `intValue`.
     */
    public static void putPair(int error, HashMap map, String key1, int intValue, String key2) {
        map.put(key1, error);
        map.put(key2, intValue);
    }

    @Override // insets.InsetsCallback
    public final WindowInsetsData applyWindowInsets(View view, WindowInsetsData windowInsetsData) {
        // Passes the view and insets to an external helper and returns its result unchanged.
        return com.vungle.ads.internal.ui.a_2.a(view, windowInsetsData);
    }

    @Override // components.ComponentFactory
    public final Object createInstance(ComponentContainer componentContainer) {
        // Gathers every component registered under the `ConfigKey` class key; these become the
        // registry's entries.
        Set<?> set = componentContainer.getAll(ClassKeys.of(ConfigKey.class));
        ConfigHolder configHolder = ConfigHolder.instance;
        // Double-checked creation: the unsynchronized read skips locking once the shared instance
        // exists, and the re-read inside the lock keeps two threads from each creating their own
        // holder.
        if (configHolder == null) {
            synchronized (ConfigHolder.class) {
                configHolder = ConfigHolder.instance;
                if (configHolder == null) {
                    configHolder = new ConfigHolder();
                    ConfigHolder.instance = configHolder;
                }
            }
        }
        return new ConfigRegistry(set, configHolder);
    }

    @Override // events.Callbacks.Listener
    public final void invoke(Object obj) {
        // Both branches only dereference the callback, so a null argument throws a
        // NullPointerException and nothing else happens.
        switch (this.mode) {
            default:
                ((ValidationCallback) obj).getClass();
                return;
            case 10:
                ((ValidationCallback) obj).getClass();
                return;
        }
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        // Modes 2, 3 and 5 require a strictly positive Long, mode 4 a Double in [0, 1], and any
        // other mode a non-negative Long; for example 0L passes in mode 0 but fails in mode 5.
        switch (this.mode) {
            case 5:
                return ((Long) obj).longValue() > 0;
            default:
                return ((Long) obj).longValue() >= 0;
            case 2:
                return ((Long) obj).longValue() > 0;
            case 3:
                return ((Long) obj).longValue() > 0;
            case 4:
                double doubleValue = ((Double) obj).doubleValue();
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
        }
    }

    public DivValidator(ValidationCallback.Snapshot snapshot, Schema schema, Resolver resolver) {
        // The arguments are not kept; only the fixed mode is recorded.
        this.mode = 11;
    }

    public DivValidator(ValidationCallback.Snapshot snapshot, boolean z) {
        this.mode = 10;
    }

    @Override // com.yandex.div.internal.parser.ListValidator
    public final boolean isValid(List list) {
        // Holds for every mode: a list passes when it has at least one element.
        return list.size() >= 1;
    }
}

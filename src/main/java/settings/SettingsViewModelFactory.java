/*
 * A Dagger factory with no dependencies: each get() builds a new SettingsViewModel, and
 * InstanceHolder keeps one shared factory.
 */
package settings;

import dagger.internal.Factory;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {

    public static final class InstanceHolder {
        public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();
    }

    @Override
    public SettingsViewModel get() {
        return new SettingsViewModel();
    }
}

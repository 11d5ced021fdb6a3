/*
 * Supplies MatchMapper to Dagger as a Factory: each get call constructs a new mapper with no
 * arguments, so two calls never return the same instance.
 */
package datasource;

import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.MatchMapper;

/** The character mapper the character repositories share. */
public final class DataSourceFactory implements Factory<MatchMapper> {
    public final Provider application;
    public final Provider appPreferences;

    public DataSourceFactory(Provider application, Provider appPreferences) {
        this.application = application;
        this.appPreferences = appPreferences;
    }

    @Override
    public MatchMapper get() {
        return new MatchMapper();
    }
}

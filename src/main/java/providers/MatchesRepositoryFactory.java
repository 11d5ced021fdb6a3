/*
 * Dagger factory whose get() reads the application from its provider and constructs a new
 * LimitOfSwipesRepository around it. The concrete class is the injected type.
 */
package providers;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.LimitOfSwipesRepository;

/** The swipe limit of the swipe screen. */
public final class MatchesRepositoryFactory implements Factory<LimitOfSwipesRepository> {
    public final Provider<Application> application;

    public MatchesRepositoryFactory(Provider application) {
        this.application = application;
    }

    @Override
    public LimitOfSwipesRepository get() {
        return new LimitOfSwipesRepository(application.get());
    }
}

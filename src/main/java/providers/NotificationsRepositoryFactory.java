/*
 * Dagger factory whose get() constructs a new NotificationsRepository around the application from
 * its provider; no instance is kept between calls.
 */
package providers;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.NotificationsRepository;

public final class NotificationsRepositoryFactory implements Factory<NotificationsRepository> {
    public final Provider<Application> application;

    public NotificationsRepositoryFactory(Provider application) {
        this.application = application;
    }

    @Override
    public NotificationsRepository get() {
        return new NotificationsRepository(application.get());
    }
}

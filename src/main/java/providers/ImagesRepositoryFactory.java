/*
 * Dagger factory whose get() wraps the application from its provider in a new ImageShareHelper,
 * returned as the ImageShareService.
 */
package providers;

import android.app.Application;

import app.chat.repository.ImageShareHelper;
import dagger.internal.Factory;
import javax.inject.Provider;
import repositories.ImageShareService;

public final class ImagesRepositoryFactory implements Factory<ImageShareService> {
    public final Provider<Application> application;

    public ImagesRepositoryFactory(Provider application) {
        this.application = application;
    }

    @Override
    public ImageShareService get() {
        return new ImageShareHelper(application.get());
    }
}

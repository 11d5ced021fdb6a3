/*
 * Each get() reads the Application from the provider and returns getChatDao() of the database that
 * AppDatabase.DatabaseProvider gives for it. No result is stored in the factory, so every call
 * does the lookup again.
 */
package app.di2;

import android.app.Application;

import com.nortalio.chat.data.database.AppDatabase;

import app.cache.OpenImagesDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The opened_images_from_reward DAO of the app's database. */
public final class GalleryStorageFactory implements Factory<OpenImagesDao> {
    public final Provider<Application> application;

    public GalleryStorageFactory(Provider application) {
        this.application = application;
    }

    @Override
    public OpenImagesDao get() {
        return AppDatabase.DatabaseProvider.Companion.getDatabase(application.get()).getChatDao();
    }
}

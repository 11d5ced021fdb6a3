/*
 * Each get() fetches the Application from the provider, obtains the database for it through
 * AppDatabase.DatabaseProvider and returns getGalleryDao(). The factory holds nothing between
 * calls, so every get() repeats the lookup.
 */
package app.di2;

import android.app.Application;

import com.nortalio.chat.data.database.AppDatabase;

import app.cache.CharacterWidgetDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The character_widget DAO of the app's database. */
public final class SplashStorageFactory implements Factory<CharacterWidgetDao> {
    public final Provider<Application> application;

    public SplashStorageFactory(Provider application) {
        this.application = application;
    }

    @Override
    public CharacterWidgetDao get() {
        return AppDatabase.DatabaseProvider.Companion.getDatabase(application.get()).getGalleryDao();
    }
}

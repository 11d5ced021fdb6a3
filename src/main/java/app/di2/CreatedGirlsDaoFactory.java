/*
 * Each get() reads the Application from the provider, asks AppDatabase.DatabaseProvider for the
 * database built on it and returns its getUserDao() result. The factory keeps no instance, so
 * every call repeats the lookup.
 */
package app.di2;

import android.app.Application;

import com.nortalio.chat.data.database.AppDatabase;

import app.cache.CreatedGirlsDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The created_girls DAO of the app's database. */
public final class CreatedGirlsDaoFactory implements Factory<CreatedGirlsDao> {
    public final Provider<Application> application;

    public CreatedGirlsDaoFactory(Provider application) {
        this.application = application;
    }

    @Override
    public CreatedGirlsDao get() {
        return AppDatabase.DatabaseProvider.Companion.getDatabase(application.get()).getUserDao();
    }
}

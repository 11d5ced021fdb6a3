/*
 * Serves two bindings from one class, chosen by kind. Kind 0 builds a new AppDataPrefs on every
 * get(). Any other kind returns getWidgetDao() of the database for the provided Application.
 */
package appdata;

import android.app.Application;

import com.nortalio.chat.data.database.AppDatabase;

import app.data.AppDataPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

/** kind 0: the app data preferences; kind 1: the open_tomorrow_gallery DAO. */
public final class AppDataFactory implements Factory {
    public final Provider<Application> application;
    public final int kind;

    public AppDataFactory(Provider application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new AppDataPrefs(application.get());
        }
        return AppDatabase.DatabaseProvider.Companion.getDatabase(application.get()).getWidgetDao();
    }
}

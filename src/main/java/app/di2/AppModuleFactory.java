package app.di2;

import android.app.Application;

import com.nortalio.chat.data.database.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repositories.UserLevelRepository;
import usecase.UserLevelUseCase;

/**
 * kind 0: the character_free_messages DAO, from the application provider; kind 1: the user level
 * use case, from the user level repository provider.
 */
public final class AppModuleFactory implements Factory {
    public final Provider provider;
    public final int kind;

    public AppModuleFactory(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return AppDatabase.DatabaseProvider.Companion.getDatabase((Application) provider.get()).getFreeMessagesDao();
        }
        return new UserLevelUseCase((UserLevelRepository) provider.get());
    }
}

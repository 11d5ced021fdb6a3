package app.di2;

import android.app.Application;

import com.nortalio.chat.data.database.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repositories.WidgetCharacterRepository;
import usecase.WidgetUseCase;

/**
 * kind 0: the chat_history DAO, from the application provider; kind 1: the widget use case, from
 * the widget repository provider.
 */
public final class StorageModuleFactory implements Factory {
    public final Provider provider;
    public final int kind;

    public StorageModuleFactory(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return AppDatabase.DatabaseProvider.Companion.getDatabase((Application) provider.get()).getRewardDao();
        }
        return new WidgetUseCase((WidgetCharacterRepository) provider.get());
    }
}

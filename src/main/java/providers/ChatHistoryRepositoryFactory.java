/*
 * Dagger factory for FreeMessageRepository. Each get() pulls the application and the free-messages
 * DAO from their providers and constructs a new FreeMessageRepositoryImpl; get() itself caches
 * nothing.
 */
package providers;

import android.app.Application;

import app.cache.FreeMessagesDao;
import app.chat.repository.FreeMessageRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import repositories.FreeMessageRepository;

public final class ChatHistoryRepositoryFactory implements Factory<FreeMessageRepository> {
    public final Provider<Application> application;
    public final Provider<FreeMessagesDao> freeMessagesDao;

    public ChatHistoryRepositoryFactory(Provider application, Provider freeMessagesDao) {
        this.application = application;
        this.freeMessagesDao = freeMessagesDao;
    }

    @Override
    public FreeMessageRepository get() {
        // The providers are queried here rather than in the constructor, so dependencies are
        // resolved at each call.
        return new FreeMessageRepositoryImpl(application.get(), freeMessagesDao.get());
    }
}

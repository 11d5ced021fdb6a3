/*
 * Dagger factory for GirlRepository, served by a new GetCharactersRepositoryImpl on each get().
 * That implementation is built from five dependencies: the application, the created-girls DAO, the
 * tomorrow-gallery DAO, the chat-history DAO and the match mapper.
 */
package providers;

import android.app.Application;

import app.cache.ChatHistoryDao;
import app.cache.CreatedGirlsDao;
import app.cache.OpenTomorrowGalleryDao;
import app.chat.repository.GetCharactersRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.MatchMapper;
import repository.GirlRepository;

public final class GirlRepositoryFactory implements Factory<GirlRepository> {
    public final Provider<Application> application;
    public final Provider<CreatedGirlsDao> createdGirlsDao;
    public final Provider<OpenTomorrowGalleryDao> openTomorrowGalleryDao;
    public final Provider<ChatHistoryDao> chatHistoryDao;
    public final Provider<MatchMapper> mapper;

    /**
     * Callers must pass the providers in this order. The parameters are raw Provider types, so a
     * swapped pair surfaces as a ClassCastException in get() rather than at compile time.
     */
    public GirlRepositoryFactory(Provider application, Provider createdGirlsDao, Provider openTomorrowGalleryDao, Provider chatHistoryDao, Provider mapper) {
        this.application = application;
        this.createdGirlsDao = createdGirlsDao;
        this.openTomorrowGalleryDao = openTomorrowGalleryDao;
        this.chatHistoryDao = chatHistoryDao;
        this.mapper = mapper;
    }

    @Override
    public GirlRepository get() {
        return new GetCharactersRepositoryImpl(application.get(), createdGirlsDao.get(), openTomorrowGalleryDao.get(), chatHistoryDao.get(), mapper.get());
    }
}

/*
 * Dagger factory that builds a ChatViewModel from seven injected providers. The constructor stores
 * each argument as a provider, so the factory objects passed in act as providers of the use cases
 * and repository. get() resolves all seven on every call and so produces a new view model each
 * time. The field names do not match the types they hold; what counts is the order in which get()
 * hands them to the view model constructor.
 */
package app.chat;

import android.app.Application;

import newgallery.NewGalleryModuleFactory;
import repository.NotificationsRepository;
import app.di2.AppModuleFactory;
import providers.RepositoryModuleFactory;
import usecase.ChatUseCase;
import usecase.FreeMessageUseCase;
import usecase.ChatHistoryUseCaseFactory;
import usecase.GetCharactersUseCase;
import usecase.RatingUseCase;
import usecase.AppDataUseCaseFactory;
import usecase.UserLevelUseCase;
import dagger.internal.InstanceFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatViewModelFactory implements Factory {

    public final Provider<ChatUseCase> repositoryProvider;
    public final Provider<FreeMessageUseCase> sessionProvider;
    public final Provider<RatingUseCase> settingsProvider;
    public final Provider<UserLevelUseCase> userProvider;
    public final Provider<GetCharactersUseCase> configProvider;
    public final Provider<NotificationsRepository> analyticsProvider;
    /**
     * Raw provider whose value is cast to Application in get(), so it must supply an Application
     * or get() throws ClassCastException.
     */
    public final Provider contextProvider;

    public ChatViewModelFactory(RepositoryModuleFactory chatUseCaseFactory, ChatHistoryUseCaseFactory freeMessageUseCaseFactory, AppDataUseCaseFactory ratingUseCaseFactory, AppModuleFactory userLevelUseCaseFactory, NewGalleryModuleFactory getCharactersUseCaseFactory, Provider notificationsProvider, Provider instanceHolder) {
        this.repositoryProvider = chatUseCaseFactory;
        this.sessionProvider = freeMessageUseCaseFactory;
        this.settingsProvider = ratingUseCaseFactory;
        this.userProvider = userLevelUseCaseFactory;
        this.configProvider = getCharactersUseCaseFactory;
        this.analyticsProvider = notificationsProvider;
        this.contextProvider = instanceHolder;
    }

    @Override
    public final Object get() {
        // Arguments go in constructor order: chat use case, free-message use case, rating use
        // case, user-level use case, characters use case, notifications repository, then the
        // application.
        return new ChatViewModel(this.repositoryProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.userProvider.get(), this.configProvider.get(), this.analyticsProvider.get(), (Application) this.contextProvider.get());
    }
}

package app.chat;

import android.app.Application;

import app.characters.GetCharactersUseCaseFactory;
import app.data.NotificationsRepository;
import app.data.UserLevelUseCaseFactory;
import app.di.ChatUseCaseFactory;
import app.domain.ChatUseCase;
import app.domain.FreeMessageUseCase;
import app.domain.FreeMessageUseCaseFactory;
import app.domain.GetCharactersUseCase;
import app.domain.RatingUseCase;
import app.domain.RatingUseCaseFactory;
import app.domain.UserLevelUseCase;
import di.InstanceHolder;
import di.Provider;
import di.ValueProvider;

/**
 * Builds a new ChatViewModel on every get(), pulling a fresh value from each provider. The field
 * names do not match what they provide, so the argument order in get() is what matters.
 */
public final class ChatViewModelFactory implements Provider {

    public final ValueProvider<ChatUseCase> repositoryProvider;
    public final ValueProvider<FreeMessageUseCase> sessionProvider;
    public final ValueProvider<RatingUseCase> settingsProvider;
    public final ValueProvider<UserLevelUseCase> userProvider;
    public final ValueProvider<GetCharactersUseCase> configProvider;
    public final ValueProvider<NotificationsRepository> analyticsProvider;
    public final InstanceHolder contextProvider;

    public ChatViewModelFactory(ChatUseCaseFactory chatUseCaseFactory, FreeMessageUseCaseFactory freeMessageUseCaseFactory, RatingUseCaseFactory ratingUseCaseFactory, UserLevelUseCaseFactory userLevelUseCaseFactory, GetCharactersUseCaseFactory getCharactersUseCaseFactory, ValueProvider notificationsProvider, InstanceHolder instanceHolder) {
        this.repositoryProvider = chatUseCaseFactory;
        this.sessionProvider = freeMessageUseCaseFactory;
        this.settingsProvider = ratingUseCaseFactory;
        this.userProvider = userLevelUseCaseFactory;
        this.configProvider = getCharactersUseCaseFactory;
        // notificationsProvider is raw, so its value type is not checked here.
        this.analyticsProvider = notificationsProvider;
        this.contextProvider = instanceHolder;
    }

    @Override
    public final Object get() {
        // contextProvider.instance must be an Application, or the cast throws.
        return new ChatViewModel(this.repositoryProvider.get(), this.sessionProvider.get(), this.settingsProvider.get(), this.userProvider.get(), this.configProvider.get(), this.analyticsProvider.get(), (Application) this.contextProvider.instance);
    }
}

/*
 * Builds a new ChatViewModel on every get() call from one value taken from each of six providers
 * plus the Application held in an InstanceFactory. The constructor only stores its arguments, so
 * nothing is resolved until get() runs. Each call then asks every provider again and passes the
 * results to the ChatViewModel constructor in a fixed order.
 */
package app.chat.callbacks;

import android.app.Application;

import injection.AnalyticsRepositoryFactory;
import modules.SettingsRepositoryFactory;
import purchases.PurchaseRepository;
import repositories.AnalyticsRepository;
import repositories.ChatRepository;
import repositories.ChatRepositoryFactory;
import repositories.ConfigRepository;
import repositories.ConfigRepositoryFactory;
import repositories.SettingsRepository;
import repositories.UserRepository;
import repositories.UserRepositoryFactory;

/**
 * Creates {@link ChatViewModel} from its providers and the application instance.
 */
public final class ApplicationComponentFactory implements dagger.internal.Factory {
    /**
     * Each provider's field name differs from the type it yields (settingsProvider yields
     * AnalyticsRepository, adsProvider yields ChatRepository, and so on), and the constructor and
     * get() depend on exactly these pairings.
     */
    public final javax.inject.Provider<AnalyticsRepository> settingsProvider;
    public final javax.inject.Provider<ChatRepository> adsProvider;
    public final javax.inject.Provider<UserRepository> ratingProvider;
    public final javax.inject.Provider<SettingsRepository> bannerProvider;
    public final javax.inject.Provider<ConfigRepository> feedProvider;
    public final javax.inject.Provider<PurchaseRepository> cacheProvider;
    /**
     * get() casts this holder's value to Application, so it must hold an Application or the cast
     * throws ClassCastException.
     */
    public final dagger.internal.InstanceFactory applicationHolder;

    /**
     * cacheProvider arrives as a raw Provider, so its PurchaseRepository type is not checked here.
     */
    public ApplicationComponentFactory(AnalyticsRepositoryFactory settingsProvider, ChatRepositoryFactory adsProvider,
                                       UserRepositoryFactory ratingProvider, SettingsRepositoryFactory bannerProvider,
                                       ConfigRepositoryFactory feedProvider, javax.inject.Provider cacheProvider,
                                       dagger.internal.InstanceFactory applicationHolder) {
        this.settingsProvider = settingsProvider;
        this.adsProvider = adsProvider;
        this.ratingProvider = ratingProvider;
        this.bannerProvider = bannerProvider;
        this.feedProvider = feedProvider;
        this.cacheProvider = cacheProvider;
        this.applicationHolder = applicationHolder;
    }

    @Override
    public final Object get() {
        AnalyticsRepository analyticsRepository = settingsProvider.get();
        ChatRepository chatRepository = adsProvider.get();
        UserRepository userRepository = ratingProvider.get();
        SettingsRepository settingsRepository = bannerProvider.get();
        ConfigRepository configRepository = feedProvider.get();
        PurchaseRepository purchaseRepository = cacheProvider.get();
        Application application = (Application) applicationHolder.get();
        // The argument order must match ChatViewModel's parameter order. The values are fetched
        // into locals first, so each provider is called once per get().
        return new ChatViewModel(
                analyticsRepository,
                chatRepository,
                userRepository,
                settingsRepository,
                configRepository,
                purchaseRepository,
                application
        );
    }
}

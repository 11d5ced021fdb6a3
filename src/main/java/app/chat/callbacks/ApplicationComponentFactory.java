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
public final class ApplicationComponentFactory implements nc.b_2 {
    /**
     * Each provider is identified by its type parameter, not its name. settingsProvider supplies
     * AnalyticsRepository, adsProvider ChatRepository, ratingProvider UserRepository,
     * bannerProvider SettingsRepository, feedProvider ConfigRepository, cacheProvider
     * PurchaseRepository.
     */
    public final nc.d_2<AnalyticsRepository> settingsProvider;
    public final nc.d_2<ChatRepository> adsProvider;
    public final nc.d_2<UserRepository> ratingProvider;
    public final nc.d_2<SettingsRepository> bannerProvider;
    public final nc.d_2<ConfigRepository> feedProvider;
    public final nc.d_2<PurchaseRepository> cacheProvider;
    public final nc.c_2 applicationHolder;

    /**
     * cacheProvider arrives as a raw nc.d_2, so its PurchaseRepository type is not checked here.
     */
    public ApplicationComponentFactory(AnalyticsRepositoryFactory settingsProvider, ChatRepositoryFactory adsProvider,
                                       UserRepositoryFactory ratingProvider, SettingsRepositoryFactory bannerProvider,
                                       ConfigRepositoryFactory feedProvider, nc.d_2 cacheProvider,
                                       nc.c_2 applicationHolder) {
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
        // Every get() builds a new ChatViewModel. Arguments must stay in constructor order.
        AnalyticsRepository analyticsRepository = settingsProvider.get();
        ChatRepository chatRepository = adsProvider.get();
        UserRepository userRepository = ratingProvider.get();
        SettingsRepository settingsRepository = bannerProvider.get();
        ConfigRepository configRepository = feedProvider.get();
        PurchaseRepository purchaseRepository = cacheProvider.get();
        Application application = applicationHolder.a;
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

/*
 * A Dagger factory for the splash view model: it holds four providers and, on each get(), asks
 * every one for its value and passes them to a new SplashViewModel in constructor order.
 */
package splash;

import com.nortalio.chat.presentation.ui.fragments.splash.SplashViewModel;

import app.data.AppDataPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.NotificationsRepository;
import usecase.GetCharactersUseCase;
import usecase.WidgetUseCase;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    public final Provider<NotificationsRepository> notificationsRepository;
    public final Provider<GetCharactersUseCase> getCharactersUseCase;
    public final Provider<WidgetUseCase> widgetUseCase;
    public final Provider<AppDataPrefs> appPreferences;

    /**
     * The raw Provider parameters go into the typed fields unchecked, so each must supply the type
     * its field names.
     */
    public SplashViewModelFactory(Provider notificationsRepository, Provider getCharactersUseCase, Provider widgetUseCase, Provider appPreferences) {
        this.notificationsRepository = notificationsRepository;
        this.getCharactersUseCase = getCharactersUseCase;
        this.widgetUseCase = widgetUseCase;
        this.appPreferences = appPreferences;
    }

    @Override
    public SplashViewModel get() {
        return new SplashViewModel(notificationsRepository.get(), getCharactersUseCase.get(), widgetUseCase.get(), appPreferences.get());
    }
}

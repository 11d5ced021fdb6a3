/*
 * Serves one of two Dagger bindings, fixed by the constructor that built it, and makes a new
 * object from its three stored providers on each get() call. The providers are kept untyped in the
 * order first, second, third, so get() casts each result to the type of the matching constructor
 * slot.
 */
package characters;

import app.cache.CharacterWidgetDao;
import app.chat.repository.WidgetCharacterRepositoryImpl;
import app.data.AppDataPrefs;
import app.di2.AppModuleFactory;
import appdata.AppDataFactory;
import dagger.internal.Factory;
import datasource.DataSourceFactory;
import javax.inject.Provider;
import mapper.MatchMapper;
import newgallery.NewGalleryModuleFactory;
import usecase.GalleryUseCase;
import usecase.GalleryUseCaseFactory;
import usecase.GetCharactersUseCase;
import usecase.UserLevelUseCase;

/**
 * Built over the widget DAO, the mapper and the preferences, it gives the widget character
 * repository; built over the gallery, characters and user level use cases, the characters view
 * model.
 */
public final class CharactersModuleFactory implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    /**
     * Set only by the constructor: true for the use-case providers, false for the DAO, mapper and
     * preferences ones.
     */
    public final boolean viewModel;

    public CharactersModuleFactory(Provider widgetDao, DataSourceFactory mapper, AppDataFactory appPreferences) {
        this.first = widgetDao;
        this.second = mapper;
        this.third = appPreferences;
        this.viewModel = false;
    }

    public CharactersModuleFactory(GalleryUseCaseFactory galleryUseCase, NewGalleryModuleFactory getCharactersUseCase, AppModuleFactory userLevelUseCase) {
        this.first = galleryUseCase;
        this.second = getCharactersUseCase;
        this.third = userLevelUseCase;
        this.viewModel = true;
    }

    @Override
    public Object get() {
        if (viewModel) {
            return new CharactersViewModel((GalleryUseCase) first.get(), (GetCharactersUseCase) second.get(), (UserLevelUseCase) third.get());
        }
        // A provider that answers the wrong type fails here with a ClassCastException, at get()
        // rather than at construction.
        return new WidgetCharacterRepositoryImpl((CharacterWidgetDao) first.get(), (MatchMapper) second.get(), (AppDataPrefs) third.get());
    }
}

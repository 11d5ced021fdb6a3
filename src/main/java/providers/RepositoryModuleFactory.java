package providers;

import app.data.AppDataPrefs;
import app.ui.GalleryImageViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import repositories.ChatRepository;
import usecase.ChatUseCase;
import usecase.GalleryImageUseCase;
import usecase.RatingUseCase;

/**
 * kind 0: the rating use case, from the app data preferences provider; kind 1: the chat use case,
 * from the chat repository provider; kind 2: the gallery image view model, from the images use
 * case provider.
 */
public final class RepositoryModuleFactory implements Factory {
    public final Provider provider;
    public final int kind;

    public RepositoryModuleFactory(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new RatingUseCase((AppDataPrefs) provider.get());
            case 1:
                return new ChatUseCase((ChatRepository) provider.get());
            default:
                return new GalleryImageViewModel((GalleryImageUseCase) provider.get());
        }
    }
}

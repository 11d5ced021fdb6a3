package newgallery;

import app.gallery.NewGalleryViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import repository.GirlRepository;
import usecase.GalleryUseCase;
import usecase.GetCharactersUseCase;

/**
 * kind 0: the new gallery's view model, from the gallery use case provider; kind 1: the characters
 * use case, from the character repository provider.
 */
public final class NewGalleryModuleFactory implements Factory {
    public final Provider provider;
    public final int kind;

    public NewGalleryModuleFactory(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new NewGalleryViewModel((GalleryUseCase) provider.get());
        }
        return new GetCharactersUseCase((GirlRepository) provider.get());
    }
}

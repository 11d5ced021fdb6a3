/*
 * A Dagger factory: each get() asks its provider for the gallery repository and wraps it in a new
 * GalleryUseCase.
 */
package usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repositories.GalleryRepository;

public final class GalleryUseCaseFactory implements Factory<GalleryUseCase> {
    public final Provider<GalleryRepository> repository;

    public GalleryUseCaseFactory(Provider repository) {
        this.repository = repository;
    }

    @Override
    public GalleryUseCase get() {
        return new GalleryUseCase(repository.get());
    }
}

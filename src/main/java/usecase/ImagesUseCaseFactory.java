/*
 * A Dagger factory: each get() asks its provider for the image share service and wraps it in a new
 * GalleryImageUseCase.
 */
package usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repositories.ImageShareService;

public final class ImagesUseCaseFactory implements Factory<GalleryImageUseCase> {
    public final Provider<ImageShareService> repository;

    public ImagesUseCaseFactory(Provider repository) {
        this.repository = repository;
    }

    @Override
    public GalleryImageUseCase get() {
        return new GalleryImageUseCase(repository.get());
    }
}

/*
 * Dagger factory that builds a new GenerateAiViewModel on every get() call, passing a fresh value
 * from the repository provider first and from the use case provider second.
 */
package app.onboarding;

import dagger.internal.Factory;
import javax.inject.Provider;

import newgallery.NewGalleryModuleFactory;

import repository.GirlRepository;

import usecase.GetCharactersUseCase;

public final class DependencyProvider implements Factory {
    public final Provider<GirlRepository> leftProvider;
    public final Provider<GetCharactersUseCase> rightProvider;

    public DependencyProvider(Provider repositoryProvider, NewGalleryModuleFactory useCaseProvider) {
        this.leftProvider = repositoryProvider;
        this.rightProvider = useCaseProvider;
    }

    @Override
    public final Object get() {
        return new GenerateAiViewModel(this.leftProvider.get(), this.rightProvider.get());
    }
}

package app.onboarding;

import nc.b_2;
import nc.d_2;

import providers.GetCharactersUseCaseProvider;

import repository.GirlRepository;

import usecase.GetCharactersUseCase;

public final class DependencyProvider implements b_2 {
    public final d_2<GirlRepository> leftProvider;
    public final d_2<GetCharactersUseCase> rightProvider;

    public DependencyProvider(d_2 repositoryProvider, GetCharactersUseCaseProvider useCaseProvider) {
        this.leftProvider = repositoryProvider;
        this.rightProvider = useCaseProvider;
    }

    @Override
    public final Object get() {
        // Builds a new GenerateAiViewModel on every call and queries both providers again each
        // time.
        return new GenerateAiViewModel(this.leftProvider.get(), this.rightProvider.get());
    }
}

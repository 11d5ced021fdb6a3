package usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Hands on the rating use case its provider builds (RepositoryModuleFactory, kind 0). */
public final class AppDataUseCaseFactory implements Factory<RatingUseCase> {
    public final Provider<RatingUseCase> ratingUseCase;

    public AppDataUseCaseFactory(Provider ratingUseCase) {
        this.ratingUseCase = ratingUseCase;
    }

    @Override
    public RatingUseCase get() {
        return ratingUseCase.get();
    }
}

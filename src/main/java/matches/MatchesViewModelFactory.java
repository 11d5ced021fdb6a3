/*
 * A Dagger factory for MatchesViewModel. It keeps providers for the repository, the characters use
 * case and the mapper, and on every get() it asks each of them for a value to build a new view
 * model.
 */
package matches;

import dagger.internal.Factory;
import javax.inject.Provider;
import mapper.MatchMapper;
import repository.GirlRepository;
import usecase.GetCharactersUseCase;

public final class MatchesViewModelFactory implements Factory<MatchesViewModel> {
    public final Provider<GirlRepository> girlRepository;
    public final Provider<GetCharactersUseCase> getCharactersUseCase;
    public final Provider<MatchMapper> mapper;

    public MatchesViewModelFactory(Provider girlRepository, Provider getCharactersUseCase, Provider mapper) {
        this.girlRepository = girlRepository;
        this.getCharactersUseCase = getCharactersUseCase;
        this.mapper = mapper;
    }

    @Override
    public MatchesViewModel get() {
        // The providers are queried here rather than in the constructor, so each view model gets
        // what each provider returns at that moment.
        return new MatchesViewModel(girlRepository.get(), getCharactersUseCase.get(), mapper.get());
    }
}

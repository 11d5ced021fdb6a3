/*
 * A Dagger factory: each get() takes the swipe-limit and character repositories from their
 * providers and builds a new SwipingVM with them.
 */
package swipe;

import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingVM;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.GirlRepository;
import repository.LimitOfSwipesRepository;

public final class SwipingViewModelFactory implements Factory<SwipingVM> {
    public final Provider<LimitOfSwipesRepository> limitOfSwipesRepository;
    public final Provider<GirlRepository> girlRepository;

    /**
     * Untyped providers go into typed fields; their order matches the view model's constructor.
     */
    public SwipingViewModelFactory(Provider limitOfSwipesRepository, Provider girlRepository) {
        this.limitOfSwipesRepository = limitOfSwipesRepository;
        this.girlRepository = girlRepository;
    }

    @Override
    public SwipingVM get() {
        return new SwipingVM(limitOfSwipesRepository.get(), girlRepository.get());
    }
}

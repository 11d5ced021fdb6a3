/*
 * A Dagger factory: each get() asks its provider anew for the free-message repository and wraps it
 * in a new FreeMessageUseCase.
 */
package usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import repositories.FreeMessageRepository;

public final class ChatHistoryUseCaseFactory implements Factory<FreeMessageUseCase> {
    public final Provider<FreeMessageRepository> repository;

    public ChatHistoryUseCaseFactory(Provider repository) {
        this.repository = repository;
    }

    @Override
    public FreeMessageUseCase get() {
        return new FreeMessageUseCase(repository.get());
    }
}

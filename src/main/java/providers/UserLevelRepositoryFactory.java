/*
 * Dependency-free Dagger factory. One shared factory sits in InstanceHolder.INSTANCE, created when
 * that holder class is first used, and each get() builds a new UserLevelRepositoryImpl.
 */
package providers;

import app.chat.repository.UserLevelRepositoryImpl;
import dagger.internal.Factory;
import repositories.UserLevelRepository;

public final class UserLevelRepositoryFactory implements Factory<UserLevelRepository> {

    public static final class InstanceHolder {
        public static final UserLevelRepositoryFactory INSTANCE = new UserLevelRepositoryFactory();
    }

    @Override
    public UserLevelRepository get() {
        return new UserLevelRepositoryImpl();
    }
}

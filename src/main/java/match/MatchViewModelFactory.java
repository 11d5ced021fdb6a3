/*
 * A Dagger factory that builds a new MatchViewModel on every get(). InstanceHolder holds one
 * shared factory instance.
 */
package match;

import app.match.MatchViewModel;
import dagger.internal.Factory;

public final class MatchViewModelFactory implements Factory<MatchViewModel> {

    public static final class InstanceHolder {
        public static final MatchViewModelFactory INSTANCE = new MatchViewModelFactory();
    }

    @Override
    public MatchViewModel get() {
        return new MatchViewModel();
    }
}

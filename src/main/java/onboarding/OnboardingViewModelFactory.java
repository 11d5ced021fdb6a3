/*
 * A Dagger factory that makes a new OnboardingViewModel on every get(). InstanceHolder.INSTANCE is
 * its one shared factory.
 */
package onboarding;

import dagger.internal.Factory;

public final class OnboardingViewModelFactory implements Factory<OnboardingViewModel> {

    public static final class InstanceHolder {
        public static final OnboardingViewModelFactory INSTANCE = new OnboardingViewModelFactory();
    }

    @Override
    public OnboardingViewModel get() {
        return new OnboardingViewModel();
    }
}

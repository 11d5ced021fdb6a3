package onboarding

import androidx.lifecycle.ViewModel

/**
 * The onboarding's view model of the component's map; no screen reads it yet.
 */
class OnboardingViewModel : ViewModel()

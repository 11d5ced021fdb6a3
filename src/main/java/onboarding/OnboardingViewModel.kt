package onboarding

import androidx.lifecycle.ViewModel
import app.notifications.Prefs

/**
 * The onboarding's view model of the component's map: the gender screen reads and stores the
 * user's choice through [spLocal].
 */
class OnboardingViewModel : ViewModel() {
    val spLocal = Prefs.PrefsStore
}

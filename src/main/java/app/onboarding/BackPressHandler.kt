package app.onboarding

import androidx.activity.OnBackPressedCallback

/**
 * This class holds no state, so one instance can serve many registrations.
 */
class BackPressHandler : (OnBackPressedCallback) -> Unit {
    // Back presses are consumed without any action
    override fun invoke(scope: OnBackPressedCallback) {}
}

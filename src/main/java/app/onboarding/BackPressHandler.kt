package app.onboarding

import d.v_2

/**
 * This class holds no state, so one instance can serve many registrations.
 */
class BackPressHandler : (v_2) -> Unit {
    // Back presses are consumed without any action
    override fun invoke(scope: v_2) {}
}

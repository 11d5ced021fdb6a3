package app.match

import backpress.BackPressCallback
import com.nortalio.chat.presentation.ui.fragments.match.MatchFragment
import navigation.FragmentNavigation
import preferences.AppPreferences

/**
 * Created enabled, so it always takes the back press. When the flag is false, the press is used up
 * without navigating.
 */
class MatchBackCallback(val fragment: MatchFragment) : BackPressCallback(true) {
    // Back only leaves the screen once the first-matches flag is set
    override fun handleOnBackPressed() {
        if (AppPreferences.getBoolean("KET_USER_FIRST_MATCHES")) {
            FragmentNavigation.findNavController(fragment).popBackStack()
        }
    }
}

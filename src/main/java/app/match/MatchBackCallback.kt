package app.match

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.presentation.ui.fragments.match.MatchFragment
import app.notifications.Prefs

/**
 * Created enabled, so it always takes the back press. When the flag is false, the press is used up
 * without navigating.
 */
class MatchBackCallback(val fragment: MatchFragment) : OnBackPressedCallback(true) {
    // Back only leaves the screen once the first-matches flag is set
    override fun handleOnBackPressed() {
        if (Prefs.getBoolean("KET_USER_FIRST_MATCHES")) {
            fragment.findNavController().popBackStack()
        }
    }
}

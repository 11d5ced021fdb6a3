package app.ui.handlers

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.swipe.exitFromApp
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.choosethecharacter.ChooseTheCharacterFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.RolePlayFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import kotlinx.coroutines.launch

/**
 * The kind picks the action, and target must have the type that branch casts it to. Any other
 * kind, including negatives, does nothing.
 */
class FragmentActionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // Back press goes back to the previous screen.
            val fragment = target as ChooseTheCharacterFragment
            fragment.findNavController().navigateUp()
            Unit
        }

        1 -> {
            // Keeps only the list elements that are contained in the target collection.
            (p as MutableList<Any?>).retainAll(target as Collection<Any?>)
        }

        2 -> {
            // Opens the swiping screen once the fragment is attached.
            val rolePlayFragment = target as RolePlayFragment
            // If the fragment is detached or has no context, the press does nothing and no
            // navigation happens.
            if (rolePlayFragment.isAdded && rolePlayFragment.context != null) {
                rolePlayFragment.requireContext()
                rolePlayFragment.findNavController()
                    .navigate(R.id.swipingFragment, null, null)
            }
            Unit
        }

        3 -> {
            // Back press navigates from settings to swiping.
            val settingsFragment = target as SettingsFragment
            settingsFragment.findNavController()
                .navigate(R.id.action_settingsfragment_to_swipingFragment, null, null)
            Unit
        }

        4 -> {
            // Double back press to exit: the first press shows a hint, the second one finishes the activity.
            val swipingFragment = target as SwipingFragment
            // isReady is set on the first press, so only a press made while it is still true
            // closes the activity.
            if (swipingFragment.isReady) {
                val activity = swipingFragment.requireActivity() as MainActivity
                activity.finish()
            } else {
                swipingFragment.isReady = true
                Toast.makeText(
                    swipingFragment.requireContext(),
                    swipingFragment.getString(R.string.action_confirm_exit),
                    Toast.LENGTH_SHORT,
                ).show()
                swipingFragment.lifecycleScope.launch { swipingFragment.exitFromApp() }
            }
            Unit
        }

        // The main-screen analytics branch of PremiumHelper's internals is left out (no such SDK here).
        else -> Unit
    }
}

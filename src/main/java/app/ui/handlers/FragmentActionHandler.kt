package app.ui.handlers

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.swipe.ExitFromAppContinuation
import collections.EmptyParams
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.onboarding.choosethecharacter.ChooseTheCharacterFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.RolePlayFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import coroutines.CoroutineLauncher
import functions.Callback
import navigation.NavControllerUtil
import tracking.ScreenTracking

/**
 * The kind picks the action, and target must have the type that branch casts it to. Any other
 * kind, including negatives, falls through to the analytics branch.
 */
class FragmentActionHandler(val target: Any, val kind: Int) : Callback {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // Back press goes back to the previous screen.
            val fragment = target as ChooseTheCharacterFragment
            NavControllerUtil.findNavController(fragment).navigateUp()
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
                NavControllerUtil.findNavController(rolePlayFragment)
                    .navigate(R.id.swipingFragment, null, null)
            }
            Unit
        }

        3 -> {
            // Back press navigates from settings to swiping.
            val settingsFragment = target as SettingsFragment
            NavControllerUtil.findNavController(settingsFragment)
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
                CoroutineLauncher.launch(swipingFragment.lifecycleScope, null, null, ExitFromAppContinuation(swipingFragment, null), 3)
            }
            Unit
        }

        else -> {
            // Logs the main screen shown event.
            val helper = target as com.zipoapps.premiumhelper.b_2
            val analytics = helper.n
            ScreenTracking.logScreen(analytics.screenTracker, "Main_screen", null, 6)
            analytics.eventTracker.track("First_main_activity_shown", EmptyParams.INSTANCE)
            Unit
        }
    }
}

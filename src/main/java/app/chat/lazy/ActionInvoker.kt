/*
 * Works as one no-argument function object that switches on an integer code to pick one of eight
 * branches, casting the stored target to the type that branch needs. Some branches return a value:
 * a factory, a boolean check, a new swipe listener or a looked-up view. Others cause UI effects,
 * such as a premium offering, a rate dialog, a back navigation, a toast or a navigation, and
 * return Unit. A target that does not match its code's type makes the cast throw
 * ClassCastException.
 */
package app.chat.lazy

import android.widget.TextView
import android.widget.Toast
import base.BaseActivity
import callbacks.FragmentCallback
import checks.StateCheck
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.notificationpermission.OnboardingNotificationFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.RolePlayFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import com.zipoapps.premiumhelper.PremiumHelper
import common.AppPreferences
import handlers.FragmentHandler
import navigation.FragmentNavigator
import app.chat2.ReviewUiListener
import app.data.RemoteConfigDefaults
import remoteconfig.RemoteConfig
import state.StateHolder
import swipe.SwipeListener

// Evaluates one of several deferred actions on [target], selected by [kind].
class ActionInvoker(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * The result type is Any? because the branches return unrelated types, so each caller must
     * cast the result to what its own code expects.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as MessageFeedBackBottomSheet).factory
        1 -> {
            val activity = (target as ChatFragment).requireActivity()
            PremiumHelper.getInstance().showPremiumOffering(activity, "chat_screen")
            Unit
        }
        // A null target gives false without running the check; otherwise the result of StateCheck
        // with code 3 is cast to Boolean.
        2 -> (target as StateHolder?)?.let { StateCheck(it, 3).invoke() as Boolean } ?: false
        3 -> {
            FragmentNavigator.findNavController(target as OnboardingNotificationFragment).popBackStack()
            Unit
        }
        4 -> {
            val fragment = target as RolePlayFragment
            // With no selected positions, only a short toast appears (duration 0 is
            // Toast.LENGTH_SHORT) and no navigation happens.
            if (fragment.adapter.selectedPositions.isEmpty()) {
                Toast.makeText(fragment.requireContext(), fragment.getString(2132017981), 0).show()
            } else {
                // The rate dialog is considered only when the onboarding type is 2; any other
                // value navigates at once.
                if (RemoteConfigDefaults.getNewOnboardingType() == 2L) {
                    // The remote value wins only when it was actually fetched; otherwise the local default is used.
                    val showRateUs: Boolean = try {
                        val value = RemoteConfig.getInstance().handler.getValue("IS_ONBOARDING_RATE_US")
                        if (value.source == 2) {
                            value.asBoolean()
                        } else {
                            RemoteConfigDefaults.defaults["IS_ONBOARDING_RATE_US"] as Boolean
                        }
                    } catch (e: IllegalStateException) {
                        RemoteConfigDefaults.defaults["IS_ONBOARDING_RATE_US"] as Boolean
                    }
                    if (showRateUs) {
                        val childFragmentManager = fragment.childFragmentManager
                        // When the dialog is shown, this branch does not navigate; any follow-up
                        // goes through the ReviewUiListener wrapping a FragmentCallback with code
                        // 2 on this fragment.
                        val callback = FragmentCallback(fragment, 2)
                        PremiumHelper.getInstance().showRateDialog(childFragmentManager, ReviewUiListener(callback))
                    } else {
                        FragmentNavigator.findNavController(fragment).navigate(2131362944, null, null)
                    }
                } else {
                    FragmentNavigator.findNavController(fragment).navigate(2131362944, null, null)
                }
            }
            Unit
        }
        5 -> {
            // Unlike the onboarding branch, this uses the parent fragment manager and passes no
            // listener.
            val parentFragmentManager = (target as SettingsFragment).parentFragmentManager
            PremiumHelper.getInstance().showRateDialog(parentFragmentManager)
            Unit
        }
        6 -> {
            val fragment = target as SwipingFragment
            // The stored preference is negated before it is passed, so a stored false reaches the
            // listener as true.
            val firstMatches = !AppPreferences.getBoolean("KET_USER_FIRST_MATCHES")
            val handler = FragmentHandler(fragment, 11)
            // This branch returns the new listener instead of Unit, so the caller receives it as
            // the value.
            SwipeListener(firstMatches, handler)
        }
        else -> (target as BaseActivity).findViewById<TextView>(2131363098)
    }
}

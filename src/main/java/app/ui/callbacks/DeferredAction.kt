/*
 * Packs a target object and an index into a no-argument function whose invoke casts the target to
 * the type that index expects. It then either runs an action and returns Unit, or builds and
 * returns an object such as a factory, adapter, view or Boolean. Only the role-play branch reads
 * remote config, and it falls back to the bundled defaults when that config can't be read.
 */
package app.ui.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.chat2.ReviewUiListener
import app.data.RemoteConfigDefaults
import app.network.BooleanProvider
import app.notifications.Prefs
import app.swipe.CharacterAdapter
import app.ui.handlers.FragmentActionHandler
import app.ui.holders.ContextHolder
import app.ui.text.TextHolder
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import com.nortalio.chat.presentation.ui.fragments.onboarding.notificationpermission.OnboardingNotificationFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.roleplay.RolePlayFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zipoapps.premiumhelper.PremiumHelper
import premium.ui.PremiumActivity

// Runs one of several actions on `target`, chosen by `methodIndex`.
class DeferredAction(private val target: Any?, private val methodIndex: Int) : () -> Any? {
    /**
     * Indices above 6 all reach the chip inflation branch, and a target of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (methodIndex) {
        0 -> (target as MessageFeedBackBottomSheet).factory
        1 -> (target as TextHolder?).let { if (it != null) { val f = BooleanProvider(it, 3)
            f() as Boolean } else false }
        2 -> {
            (target as OnboardingNotificationFragment).findNavController().o()
            Unit
        }
        3 -> {
            val frag = target as RolePlayFragment
            // With no characters the user stays on this screen and sees a toast. Otherwise
            // navigation to the info screen goes ahead, with a rate dialog first only when the
            // onboarding type is 2 and the flag is true.
            if (frag.adapter.items.isEmpty()) {
                Toast.makeText(frag.requireContext(), frag.getString(R.string.error_no_characters), Toast.LENGTH_SHORT).show()
            } else if (RemoteConfigDefaults.newOnboardingType == 2L) {
                // Remote value when it came from the server, otherwise the bundled default
                val isRateUs = try {
                    val v = FirebaseRemoteConfig.getInstance().getValue("IS_ONBOARDING_RATE_US"); if (v.source == 2) v.asBoolean() else RemoteConfigDefaults.defaults["IS_ONBOARDING_RATE_US"] as Boolean
                } catch (e: IllegalStateException) { RemoteConfigDefaults.defaults["IS_ONBOARDING_RATE_US"] as Boolean }
                if (isRateUs) {
                    val fm = frag.childFragmentManager
                    // The dialog is hosted by the child fragment manager and reports through a
                    // listener tied to this fragment with handler index 2.
                    PremiumHelper.getInstance().showRateDialog(fm, ReviewUiListener(FragmentActionHandler(frag, 2)))
                } else frag.findNavController().navigate(R.id.action_roleplay_to_info, null, null)
            } else frag.findNavController().navigate(R.id.action_roleplay_to_info, null, null)
            Unit
        }
        4 -> {
            val fm = (target as SettingsFragment).parentFragmentManager
            PremiumHelper.getInstance().showRateDialog(fm)
            Unit
        }
        5 -> {
            val target2 = target as SwipingFragment
            // Unblur is offered only when the stored flag reads false.
            val showUnblur = !Prefs.readBoolean("KET_USER_FIRST_MATCHES")
            // Double-clicks are forwarded to the fragment with the item id and whether it was
            // liked.
            val adapter = CharacterAdapter(showUnblur) { id, isLiked -> target2.handleSwipeItemDoubleClick(id, isLiked) }
            adapter
        }
        6 -> { val activity = target as PremiumActivity; activity.findViewById<TextView>(R.id.regular_price_text) }
        else -> (View.inflate(target.let { it as ContextHolder }.context, R.layout.view_chip, null) as ViewGroup)
    }
}

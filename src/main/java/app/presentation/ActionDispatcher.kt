package app.presentation

import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.fragments.characterdetails.CharacterDetailsFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.choosethecharacter.ChooseTheCharacterFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.hastobe.HasToBeFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.spicymessage.SpicyMessageFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import com.zipoapps.premiumhelper.PremiumHelper
import androidx.appcompat.app.AppCompatActivity
import app.notifications.FragmentContentHolder
import androidx.navigation.fragment.findNavController

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class ActionDispatcher(val target: Any, val kind: Int) : Function0<Any?> {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched pair fails with
     * ClassCastException on invoke, not on construction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Side-effect branches return Unit so every kind yields a value.
            // requireActivity throws IllegalStateException if the fragment is detached; this holds
            // for every fragment branch.
            2 -> ((target as CharacterDetailsFragment).requireActivity().application as App).appComponent
            4 -> { (target as ChooseTheCharacterFragment).findNavController().popBackStack(); Unit }
            5 -> ((target as HasToBeFragment).requireActivity().application as App).appComponent
            // A null list counts as 0.
            6 -> (target as List<*>?)?.size ?: 0
            7 -> ((target as SpicyMessageFragment).requireActivity().application as App).appComponent
            8 -> {
                val self = target as UserNameFragment
                FragmentContentHolder(self.requireActivity())
            }
            9 -> {
                // This cast fails unless the host is an AppCompatActivity.
                val activity = (target as SettingsFragment).requireActivity() as AppCompatActivity
                PremiumHelper.Companion.getInstance().handleActivity(activity)
                Unit
            }
            10 -> {
                val activity = (target as SwipingFragment).requireActivity()
                PremiumHelper.getInstance().showPremiumOffering(activity, "swiping_screen")
                Unit
            }
            // The bodies for other versions' click handlers, states, PremiumActivity and product setup are left out.
            else -> Unit
        }
    }
}

package app.presentation

import app.actions.ActionState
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
import android.widget.TextView
import app.notifications.FragmentContentHolder
import premium.ui.PremiumActivity
import navigation.NavControllerUtil
import state.ListStateHolder
import handlers.ClickHandler
import products.ProductSetup

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class ActionDispatcher(val target: Any, val kind: Int) : Function0<Any?> {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched pair fails with
     * ClassCastException on invoke, not on construction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Side-effect branches return Unit so every kind yields a value.
            0 -> { (target as ClickHandler).onClick(); Unit }
            1 -> (target as ActionState).value
            // requireActivity throws IllegalStateException if the fragment is detached; this holds
            // for every fragment branch.
            2 -> ((target as CharacterDetailsFragment).requireActivity().application as App).appComponent
            3 -> (target as ListStateHolder?)?.value
            4 -> { NavControllerUtil.navController(target as ChooseTheCharacterFragment).popBackStack(); Unit }
            5 -> ((target as HasToBeFragment).requireActivity().application as App).appComponent
            // A null list counts as 0, and kind 3 passes null through.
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
            11 -> (target as PremiumActivity).findViewById<TextView>(R.id.container_id)
            else -> {
                // Every kind outside 0 to 11 lands here and needs a PremiumHelper target.
                val helper = target as PremiumHelper
                ProductSetup(helper.app, helper.config)
            }
        }
    }
}

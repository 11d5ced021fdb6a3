/*
 * Packs a target object and an index into a no-argument function, so one class can serve as
 * several different callbacks. Invoke casts the target to the type that index expects, then
 * returns either a value read from it or Unit after running an action.
 */
package app.ui.callbacks

import android.view.View
import app.network.BooleanProvider
import app.ui.text.TextHolder
import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.bottomsheets.messagefeedback.MessageFeedBackBottomSheet
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.username.UserNameFragment
import com.zipoapps.premiumhelper.PremiumHelper
import premium.ui.PremiumActivity

// Runs one of several actions on `target`, chosen by `methodIndex`.
class DeferredAccess(private val target: Any?, private val methodIndex: Int) : () -> Any? {
    /**
     * A target that doesn't match its index throws ClassCastException, and every index above 3
     * falls to the PremiumActivity branch.
     */
    override fun invoke(): Any? = when (methodIndex) {
        0 -> (target as MessageFeedBackBottomSheet).factory
        1 -> { val chatFragment = target as ChatFragment; chatFragment.requireActivity().let { activity ->
            PremiumHelper.getInstance().showPremiumOffering(activity, "chat_screen")
        }
            Unit }
        // A null holder yields false without building a provider.
        2 -> (target as TextHolder?).let { if (it != null) { val f = BooleanProvider(it, 3)
            f() as Boolean } else false }
        3 -> { val frag = target as UserNameFragment
            val app = frag.requireActivity().getApplication() as App
            app.appComponent()
        }
        else -> { val activity = target as PremiumActivity; activity.findViewById<View>(R.id.monthly_product_card) }
    }
}

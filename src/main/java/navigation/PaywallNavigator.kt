package navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.presentation.utils.PaywallArgs

/** Opens a paywall, telling it where it was opened from. */
object PaywallNavigator {
    fun openPaywall(fragment: Fragment, source: String, args: PaywallArgs) {
        fragment.findNavController().navigate(args.destinationId, bundleOf("source" to source))
    }

    /**
     * After a paywall of the onboarding flow the onboarding goes on to its notification step (as the second paywall's
     * close does); a paywall of any other flow closes.
     */
    fun next(fragment: billing.BaseBillingFragment<*>, flow: String) {
        if (flow == "onboarding") fragment.findNavController().navigate(com.nortalio.chat.R.id.onboardingNotificationFragment)
        else fragment.closePaywall()
    }
}

/** Runs a screen's navigation action. */
object NavigationHelper {
    fun navigate(fragment: Fragment, action: () -> Unit) = action()
}

package actions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Where a paywall goes on its own; kind 9: a premium user leaves the paywall. */
class PaywallNavigationAction(private val fragment: Fragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 9) fragment.findNavController().popBackStack()
    }
}

/*
 * One listener class serves both taps, picked by the kind given at construction; it keeps no state
 * of its own.
 */
package rubies

import android.view.View
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.presentation.ui.fragments.rubies.RubiesFragment
import navigation.PaywallNavigator

/** The rubies screen's taps: kind 0 back, kind 1 buy (the paywall). */
class RubiesClickListener(private val fragment: RubiesFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind but 0 opens the paywall, not just kind 1.
        when (kind) {
            0 -> fragment.findNavController().popBackStack()
            else -> PaywallNavigator.openPaywall(fragment, "rubies", fragment.prefs)
        }
    }
}

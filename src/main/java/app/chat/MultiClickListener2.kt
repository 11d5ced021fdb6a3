/*
 * Click listener whose kind decides what action holds. Kind 0 invokes action as an optional
 * callback and does nothing when it is null. Any other kind treats action as a SwipingFragment. It
 * hands the fragment, its skip button and a premium-offering lambda for the "swiping_screen"
 * placement to ForegroundChecker.handleClick.
 */
package app.chat

import android.view.View
import com.zipoapps.premiumhelper.PremiumHelper
import app.databinding.CardStackBinding
import app.notifications.ForegroundChecker
import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment

class MultiClickListener2(val action: Any?, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val onClick = (action as (() -> Any?)?)
                onClick?.invoke()
            }

            else -> {
                val fragment = action as SwipingFragment
                val button = fragment.binding.btnSkip
                ForegroundChecker.handleClick(fragment, button) { PremiumHelper.getInstance().showPremiumOffering(fragment.requireActivity(), "swiping_screen") }
            }
        }
    }
}

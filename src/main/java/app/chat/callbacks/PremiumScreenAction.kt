/*
 * Runs a deferred action chosen by kind that opens the premium offering from the chat or matches
 * screen, tagging each request with its screen name. Only the chat variant sets
 * returnedFromSubscribe on its fragment, and any other kind passes target to a different call.
 */
package app.chat.callbacks

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import com.zipoapps.premiumhelper.PremiumHelper

class PremiumScreenAction(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as ChatFragment
                val activity = fragment.requireActivity()
                val factory = PremiumHelper.getInstance()
                factory.showPremiumOffering(activity, "chat_screen")
                fragment.returnedFromSubscribe = true
                Unit
            }

            1 -> {
                val fragment = target as MatchesFragment
                val activity = fragment.requireActivity()
                val factory = PremiumHelper.getInstance()
                factory.showPremiumOffering(activity, "matches_screen")
                Unit
            }

            else -> {
                // Every kind except 0 and 1 comes here, so target must match this cast or a
                // ClassCastException follows.
                val fragment = target as u4.i_2.a_2
                Bc.h_2.r(fragment)
            }
        }
    }
}

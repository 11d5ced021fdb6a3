/*
 * Runs one of three fragment actions, chosen by a type code, when invoked. Codes 0 and 1 cast
 * owner to ChatFragment and any other code casts it to MatchesFragment, so the owner must match
 * its code or the cast throws.
 */
package app.chat

import androidx.core.os.bundleOf
import com.nortalio.chat.R
import app.ui.base.BaseFragment
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment

class FragmentActionFunction(val owner: BaseFragment, val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> {
            val fragment = owner as ChatFragment
            val activity = fragment.requireActivity()
            com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "chat_screen")
            fragment.shouldSyncSubscription = true
            Unit
        }
        1 -> {
            val fragmentToHide = owner as ChatFragment
            // Type 1 opens the feedback screen with a "dislike" type and the chat's current
            // character, and navigates only after the keyboard has been hidden.
            val bundle = bundleOf("feedbackType" to "dislike")
            bundle.putParcelable("character", fragmentToHide.chatViewModel.character)
            fragmentToHide.hideKeyboardAndThen { app.util.extensions.navigate(fragmentToHide, R.id.feedbackFragment, bundle) }
            Unit
        }
        else -> {
            // Unlike type 0, this path shows the offering for the matches screen and sets no sync
            // flag.
            val activity = (owner as MatchesFragment).requireActivity()
            com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "matches_screen")
            Unit
        }
    }
}

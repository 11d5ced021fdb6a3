/*
 * Packs two ChatFragment actions into one function: type 0 opens the chat-screen premium offering
 * and flags a subscription sync, and any other type returns the fragment's factory.
 */
package app.chat

import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment

class ChatFragmentAction(val fragment: ChatFragment, val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> {
            val activity = fragment.requireActivity()
            com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "chat_screen")
            fragment.shouldSyncSubscription = true
            Unit
        }
        else -> fragment.factory
    }
}

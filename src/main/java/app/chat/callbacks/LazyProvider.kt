/*
 * A deferred action whose behavior is picked by type. Type 0 sends a CharacterAction for the given
 * character to the chat fragment and returns Unit. Any other type checks the SubscriptionState:
 * when it is active, it launches a SubscriptionActivationJob in the given scope and returns true
 * at once without waiting for the job; otherwise it returns false.
 */
package app.chat.callbacks

import chataction.CharacterAction
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import subscription.SubscriptionActivationJob
import subscription.SubscriptionState

class LazyProvider(
    val type: Int,
    val context: Any?,
    val arguments: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val fragment = context as ChatFragment
                val character = arguments as NewGirlModel
                fragment.sendAction(CharacterAction(character))
            }
            else -> {
                val subscription = context as SubscriptionState
                val scope = arguments as CoroutineScope
                
                if (subscription.isActive()) {
                    scope.launch(block = SubscriptionActivationJob(subscription, null))
                    return true
                } else {
                    return false
                }
            }
        }
        return Unit
    }
}

/*
 * Parameterless function with two uses selected by kind. Kind 0 navigates a ChatFragment to
 * character details for the given NewGirlModel and returns Unit. Any other kind treats status as
 * state and encodedDataPayload as a scope, and returns a Boolean.
 */
package app.chat

import app.chat2.CharacterDetailsAction
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PairFunction0(val kind: Int, val status: Any, val encodedDataPayload: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (status as ChatFragment).navigate(CharacterDetailsAction(encodedDataPayload as NewGirlModel))
                Unit
            }

            else -> {
                val state = status as J.V_2
                val scope = encodedDataPayload as CoroutineScope
                // The coroutine built from state is launched only when c() is true. The result
                // reports that: false means nothing was started.
                if (state.c()) {
                    @Suppress("UNCHECKED_CAST")
                    scope.launch(block = J.w_2(state, null) as suspend CoroutineScope.() -> Unit)
                    true
                } else {
                    false
                }
            }
        }
    }
}

/*
 * Collects the chat view model's messages flow on the fragment's lifecycle scope and passes each
 * state, together with the given model, to handleChatState.
 */
package app.chat

import androidx.lifecycle.lifecycleScope
import app.utils.collectFlow
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.launch

internal fun ChatFragment.setStatesCoroutine(model: NewGirlModel) {
        this.lifecycleScope.launch {
            collectFlow(this@setStatesCoroutine.chatViewModel.messages) { state ->
                this@setStatesCoroutine.handleChatState(state, model)
            }
        }
}

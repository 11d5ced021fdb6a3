/*
 * Launches a collector on the shared view model's loading state; each time it reports false, the
 * liked flag of the last stored history message is copied onto the last adapter item and that row
 * is refreshed. The shared view model is cast to GenerateAiViewModel outside the try block, so any
 * other type throws when the coroutine starts.
 */
package app.chat

import androidx.lifecycle.lifecycleScope
import app.onboarding.GenerateAiViewModel
import com.nortalio.chat.domain.models.MessageModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.launch

internal fun ChatFragment.initViewsCollectJob() {
    lifecycleScope.launch {
        val sharedViewModel = this@initViewsCollectJob.sharedViewModel.value as GenerateAiViewModel
        val stateFlow = sharedViewModel.loadingState

        stateFlow.collect { that ->
            // Once loading has finished, sync the liked flag of the last shown message with the stored history
            if (that) return@collect
            try {
                if (this@initViewsCollectJob.adapter.currentList.isEmpty()) return@collect
                // An empty history returns early, so the later last() call cannot throw
                // NoSuchElementException.
                if (this@initViewsCollectJob.chatViewModel.getMessageHistory(this@initViewsCollectJob.newGirlModel).isEmpty()) return@collect
                val lastMessage = this@initViewsCollectJob.adapter.currentList[this@initViewsCollectJob.adapter.currentList.lastIndex] as MessageModel
                lastMessage.isLiked = this@initViewsCollectJob.chatViewModel.getMessageHistory(this@initViewsCollectJob.newGirlModel).last().isLiked
                refreshAdapterAt(this@initViewsCollectJob.adapter.currentList.lastIndex)
            } catch (e: Exception) {
                // Errors while syncing are ignored
            }
        }
    }
}

/*
 * While the matches fragment is resumed, collects the chat list from the repository, hands each
 * non-empty list to the chats adapter and then hides the loading indicator. Collection stops when
 * the fragment drops below resumed and starts again on the next resume, and collectLatest drops
 * unfinished handling of an older list.
 */
package chat.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import entities.ChatEntity
import kotlinx.coroutines.flow.collectLatest

class LoadingStateCoroutine(val fragment: MatchesFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ChatsFlowCollector(fragment).invoke()
        }
    }
    class ChatsFlowCollector(val fragment: MatchesFragment) {
        suspend operator fun invoke() {
            fragment.viewModel.chatsUseCase.repository.getChats().collectLatest {
                PendingChatsCollector(fragment).invoke(it)
            }
        }
    }
    class PendingChatsCollector(val fragment: MatchesFragment) {
        suspend operator fun invoke(it: List<ChatEntity>) {
            // An empty list leaves the adapter's previous contents in place, but the indicator is
            // still hidden below.
            if (it.isNotEmpty()) {
                fragment.chatsAdapter.submitList(it)
            }
            fragment.binding.pbMatches.run {
                visibility = View.GONE
                cancelAnimation()
            }
        }
    }
}

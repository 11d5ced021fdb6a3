/*
 * After a 100 ms delay on the lifecycle scope, smooth-scrolls the chat list to its last item,
 * skipping an empty adapter where the index would be -1.
 */
package app.chat

import androidx.lifecycle.lifecycleScope
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun ChatFragment.scrollToBottomCoroutine() {
    lifecycleScope.launch {
        delay(100)
        if (adapter.itemCount > 0) {
            binding.chatRecycleView.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }
}

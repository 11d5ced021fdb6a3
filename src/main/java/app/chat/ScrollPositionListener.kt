/*
 * Whenever scrolling comes to rest, stores the result of h() on the chat list's layout manager
 * into the fragment's pendingCount.
 */
package app.chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment

class ScrollPositionListener(private val fragment: ChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The layout manager must be a LinearLayoutManager, or this cast throws.
            val layoutManager = fragment.binding.chatRecycleView.layoutManager as LinearLayoutManager
            fragment.pendingCount = layoutManager.h()
        }
    }
}

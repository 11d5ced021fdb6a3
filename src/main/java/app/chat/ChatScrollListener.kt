/*
 * Once the chat list stops scrolling, refreshes the last adapter item if the stored scroll
 * position is not already there.
 */
package app.chat

import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment

class ChatScrollListener(val fragment: ChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // With an empty adapter, lastPosition is -1, and it is still passed on if it differs from
        // the stored position.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lastPosition = fragment.adapter.getItemCount() - 1
            if (fragment.lastScrollPosition != lastPosition) {
                fragment.refreshAdapterAt(lastPosition)
            }
        }
    }
}

/*
 * Runs only when the fragment still has a view and its RecyclerView is neither computing layout
 * nor scrolling. In that case it stops any scroll, rebinds the item at position and records the
 * position in lastState. Otherwise it does nothing and does not retry.
 */
package app.chat.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment

class ScrollToPositionRunnable(
    val chatFragment: ChatFragment,
    val position: Int
) : Runnable {
    override fun run() {
        val fragment = chatFragment
        if (fragment.view == null) return
        val recyclerView = fragment.refreshView().recyclerView
        if (!recyclerView.isComputingLayout && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.refreshView().recyclerView.stopScroll()
            val adapter = fragment.adapter
            adapter.notifyItemChanged(position)
            fragment.lastState = position
        }
    }
}

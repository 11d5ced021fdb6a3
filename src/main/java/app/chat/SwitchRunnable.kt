/*
 * Runnable whose title selects the action and whose status is the integer passed along. Title 0
 * stops the chat list's scrolling, redraws the item at position status and stores that position as
 * lastScrollPosition. Other titles pass status to a method on kind.
 */
package app.chat

import app.databinding.ChatFragmentBinding
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer

class SwitchRunnable(val status: Int, val title: Int, val kind: Any) :
    Runnable {
    override fun run() {
        when (title) {
            0 -> {
                val fragment = kind as ChatFragment
                val binding = fragment.binding as ChatFragmentBinding
                binding.recyclerView.stopScroll()
                fragment.adapter.notifyItemChanged(status)
                fragment.lastScrollPosition = status
            }

            1 -> {
                MaxAdPlacer.a(kind as MaxAdPlacer, status)
            }

            else -> {
                (kind as m1.f_2.c_2).b(status)
            }
        }
    }
}

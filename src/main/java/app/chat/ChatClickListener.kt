package app.chat

import com.nortalio.chat.R
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.adapters.CategoryAdapter
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

// kind 0: send button of ChatFragment; any other kind: category item click in CategoryAdapter
class ChatClickListener(val kind: Int, val owner: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as ChatFragment
                val girl = payload as NewGirlModel
                val message = fragment.binding.editEditText.text.toString()
                // With an empty list and a network, the tap only switches to the empty-chat state
                // and returns, so typed text is not sent on this tap.
                if (fragment.adapter.currentList.isEmpty() && fragment.isNetworkAvailable()) {
                    fragment.handleChatState(EmptyState, girl)
                    return
                }
                val activity = fragment.requireActivity() as? AppCompatActivity
                // Blank or whitespace-only input does nothing, even without a network.
                if (message.isNotBlank()) {
                    if (fragment.isNetworkAvailable()) {
                        fragment.binding.editEditText.setText(""); fragment.chatViewModel.sendMessage(message, fragment.chatViewModel.character)
                        // The count goes up when the send coroutine is launched, not when it
                        // finishes. Taps without a network are never counted.
                        fragment.messageCount = fragment.messageCount + 1
                        PremiumHelper.getInstance().analytics.logEvent("chat_message_sent")
                        // Every third sent message counts as a happy moment
                        if (fragment.messageCount % 3 == 0 && activity != null) {
                            Timber.d("onHappyMoment: Activity=%s", activity.javaClass.simpleName)
                            val premiumHelper = PremiumHelper.getInstance()
                            premiumHelper.onHappyMoment(activity)
                        }
                    } else {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.generic_no_internet_connection), 0).show()
                    }
                }
            }
            else -> {
                val holder = owner as CategoryAdapter.CategoryViewHolder
                val adapter = payload as CategoryAdapter
                // adapterPosition is -1 while the holder has no bound position. Selection is then
                // skipped and the listener receives -1.
                val position = holder.adapterPosition
                if (position != -1) {
                    val currentList = adapter.currentList
                    val showPremiumBadge = adapter.showPremiumBadge
                    // Free items, or any item while showPremiumBadge is set, move the selection.
                    // Locked premium items only reach the listener.
                    if (!currentList[position].isPremium || showPremiumBadge) {
                        val lastSelectedPosition = adapter.selectedPosition
                        adapter.selectedPosition = position
                        if (!adapter.currentList[position].isPremium || showPremiumBadge) {
                            // Both the old and the new row are redrawn so the highlight moves. For
                            // example, moving the selection from 2 to 5 refreshes rows 2 and 5.
                            adapter.notifyItemChanged(lastSelectedPosition)
                            adapter.notifyItemChanged(adapter.selectedPosition)
                        }
                        adapter.itemClickListener?.onClick(position)
                        return
                    }
                }
                adapter.itemClickListener?.onClick(position)
            }
        }
    }
}

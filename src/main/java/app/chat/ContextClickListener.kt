/*
 * Click listener whose kind picks one of two actions. Kind 0 treats status as a MessageViewHolder
 * with a VideoMessageBinding and category as a NewGirlModel. It then opens the report dialog with
 * the round video URL, the model's name and a fixed caption. Any other kind treats status as a
 * CoroutineScope and launches a SafeClickContinuation for the clicked view and the callback held
 * in category.
 */
package app.chat

import android.view.View
import databinding.VideoMessageBinding
import app.listeners.DialogUtils
import app.notifications.SafeClickContinuation
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.view.round_video_with_progress.RoundVideoWithProgressView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContextClickListener(val kind: Int, val status: Any, val category: Any?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val binding =
                    ((status as MessageViewHolder).binding as VideoMessageBinding)
                val root = binding.root
                DialogUtils.showReportDialog(
                    root.getContext(),
                    RoundVideoWithProgressView.getVideoUrl(),
                    (category as NewGirlModel).name,
                    "Round video message"
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (status as CoroutineScope).launch {
                    // A null category is replaced by an empty lambda, so the continuation always
                    // receives a callable action.
                    SafeClickContinuation(v, category as (() -> Unit)? ?: {}).run()
                }
            }
        }
    }
}

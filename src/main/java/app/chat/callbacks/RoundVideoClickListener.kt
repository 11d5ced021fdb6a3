/*
 * A click handler whose behavior is picked by type. Type 0 shares a round video message using the
 * context from the holder's RoundVideoMessageBinding root view, the URL from
 * RoundVideoWithProgressView.videoUrl(), the character's name and a fixed caption. Any other type
 * launches a ClickActionJob with the clicked view and the given action in a
 * LifecycleCoroutineScope, so the job is cancelled along with that lifecycle.
 */
package app.chat.callbacks

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.nortalio.chat.domain.models.NewGirlModel
import com.nortalio.chat.presentation.view.round_video_with_progress.RoundVideoWithProgressView
import helpers.ShareUtils
import kotlinx.coroutines.launch
import v5.RoundVideoMessageBinding
import viewutils.ClickActionJob

class RoundVideoClickListener(
    val type: Int,
    val context: Any?,
    val arguments: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val holder = context as MessageViewHolder
                val character = arguments as NewGirlModel
                // This local context shadows the context property, which here holds the view
                // holder.
                val context = (holder.binding as RoundVideoMessageBinding).rootView.context
                val videoUrl = RoundVideoWithProgressView.videoUrl()
                
                ShareUtils.share(
                    context = context,
                    imageUrl = videoUrl,
                    name = character.name,
                    caption = "Round video message"
                )
            }
            else -> {
                val scope = context as LifecycleCoroutineScope
                @Suppress("UNCHECKED_CAST")
                val actionToRun = arguments as () -> Unit
                
                scope.launch(block = ClickActionJob(v, actionToRun, null))
            }
        }
    }
}

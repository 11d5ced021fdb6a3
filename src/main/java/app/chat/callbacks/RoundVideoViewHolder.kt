/*
 * Holds one message row. For a VideoMessageBinding, releaseVideo stops a playing player and clears
 * playing, then cancels and drops the progress job with its children and resets progress. Other
 * bindings are left alone, and resetVideo only delegates to releaseVideo.
 */
package app.chat.callbacks

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.VideoMessageBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RoundVideoViewHolder(val binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {
    fun releaseVideo() {
        when (binding) {
            is VideoMessageBinding -> {
                if (binding.videoView.player.isPlaying) {
                    binding.videoView.player.stop()
                    binding.videoView.playing = false
                }
                binding.videoView.progressJob?.cancel()
                binding.videoView.progressJob?.children?.forEach { it.cancel() }
                binding.videoView.progressJob = null
                // progressReset is launched on a fresh MainScope, so it runs after releaseVideo
                // returns rather than inline.
                MainScope().launch {
                    binding.videoView.progressReset()
                }
            }
        }
    }

    /** An off-screen or stopped video goes back to its start. */
    fun resetVideo() {
        releaseVideo()
    }
}

/** The message list's view holder. */
typealias ClickViewHolder = RoundVideoViewHolder

package app.chat.callbacks

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bindings.VideoMessageBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Releases playback and progress tracking for a recycled row; only a VideoMessageBinding has a
 * round video to release.
 */
class RoundVideoViewHolder(val binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {
    fun releaseVideo() {
        when (binding) {
            is VideoMessageBinding -> {
                // The player is stopped only if it is playing, and the playing flag is cleared
                // with it.
                if (binding.roundVideoView.player.isPlaying) {
                    binding.roundVideoView.player.stop()
                    binding.roundVideoView.playing = false
                }
                binding.roundVideoView.progressJob?.cancel()
                // Child jobs are cancelled explicitly as well as the parent. The field is then
                // cleared so a finished job is not reused.
                binding.roundVideoView.progressJob?.children?.forEach { it.cancel() }
                binding.roundVideoView.progressJob = null
                // MainScope runs on the main dispatcher, so the view reset happens on the UI
                // thread whichever thread calls this.
                MainScope().launch {
                    binding.roundVideoView.progressReset()
                }
            }
        }
    }
}

package roundvideo

import androidx.media3.common.Player
import com.nortalio.chat.presentation.view.round_video_with_progress.RoundVideoWithProgressView

/** Follows the round video's player: its length sets the progress ring's end, and the playing flag follows it. */
class PlayerListener(private val view: RoundVideoWithProgressView) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> view.setMaxProgress(view.player.duration)
            Player.STATE_ENDED -> view.progressReset()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        view.playing = isPlaying
    }
}

/*
 * Plays one fixed round video through an ExoPlayer and moves a progress ring in step with the
 * player's position. setVideo cancels any earlier progress collector, attaches the player to the
 * view, loads the URL from VideoUrlProvider and prepares the player. It then launches a
 * main-thread coroutine that copies each progress value into the ring. A non-null job is what
 * isStarted reports, so onResume restarts playback only after the job has been cleared, for
 * example through progressJob. setMaxProgress sets the scale that the ring's current value is
 * drawn against.
 */
package com.nortalio.chat.presentation.view.round_video_with_progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.zipoapps.premiumhelper.PremiumHelper
import app.databinding.VideoProgressBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import roundvideo.PlayerListener
import roundvideo.playerProgressFlow
import app.chat2.SharedState

class RoundVideoWithProgressView(context: Context, set: AttributeSet?) :
    RelativeLayout(context, set, 0) {

    private val binding =
        VideoProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The running progress collector; clearing it makes isStarted false.
     */
    private var job: Job? = null
    val player: ExoPlayer
    var playing: Boolean = false
    private val playerListener = PlayerListener(this)

    object VideoUrlProvider {
        fun circleVideoUrl(): String {
            // The first call reads base_url from the configuration, with a built-in fallback, and
            // caches it in SharedState.sessionToken. Later calls reuse the cached value, so a
            // configuration change made after that is not seen.
            if(SharedState.sessionToken == null)
            {
                val config = PremiumHelper.getInstance().configuration
                SharedState.sessionToken = config.get("base_url", "https://media.example")
            }

            return SharedState.sessionToken!! + "/women/20/circle.mp4"
        }

    }

    init {
        player = ExoPlayer.Builder(context).build()
    }

    fun setVideo() {
        // Cancelling first keeps two collectors from writing into the same ring after a repeat
        // setup.
        job?.cancel()
        job = null
        playing = false

        val videoView = binding.playerView
        videoView.setPlayer(player)

        val contentMedia =
            MediaItem.Builder()
                .setMimeType("application/mp4")
                .setUri(VideoUrlProvider.circleVideoUrl())
                .build()
        player.setMediaItem(contentMedia)
        player.addListener(playerListener)
        player.prepare()

        // collectLatest drops an unfinished update once a newer one arrives, and each value is
        // truncated to Int to match the ring's Int maximum.
        job = CoroutineScope(Dispatchers.Main).launch {
            ensureActive()
            player
                .playerProgressFlow()
                .flowOn(Dispatchers.Main)
                .collectLatest { progress ->
                    binding.progressView.currentProgress = progress.toInt()
                }
        }
    }

    /** The progress collector; null when the video is not started (or was released). */
    var progressJob: Job?
        get() = job
        set(value) {
            job = value
        }

    /** Started once per binding: true from start until the row's video is released. */
    val isStarted: Boolean get() = job != null

    /** Plays the round video from the start, with its progress ring. */
    fun start() {
        setVideo()
        player.play()
    }

    /** Back on screen: a video that was reset while away starts again. */
    fun onResume() {
        // For example, if the job was cleared to null while the view was off screen, the video
        // plays again from the start; a running job leaves playback alone.
        if (!isStarted) start()
    }

    fun setMaxProgress(duration: Long) {
        // A zero or negative duration is ignored, so the ring keeps its previous maximum.
        if (duration > 0) binding.progressView.maxProgress = duration.toInt()
    }

    fun progressReset() {
        // The setter on currentProgress triggers a layout pass and a redraw, so the ring shows as
        // empty right away.
        binding.progressView.currentProgress = DEFAULT_PROGRESS
    }

    companion object {
        private const val DEFAULT_PROGRESS = 0

        @JvmStatic
        fun getVideoUrl(): String = VideoUrlProvider.circleVideoUrl()
    }
}

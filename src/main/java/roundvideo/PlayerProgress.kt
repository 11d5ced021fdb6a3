package roundvideo

import androidx.media3.common.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val PROGRESS_INTERVAL_MS = 50L

/** The playback position in milliseconds, read every 50 ms while collected (the player is read on the collector's thread). */
fun Player.playerProgressFlow(): Flow<Long> = flow {
    while (true) {
        emit(currentPosition)
        delay(PROGRESS_INTERVAL_MS)
    }
}

package session

import android.os.SystemClock

/** Times the visible part of a session: started and stopped with the activity. */
class SessionObserver {
    private var attached = false
    private var startedAt = 0L
    var sessionMillis = 0L
        private set

    fun attach() { attached = true }

    fun start() { if (attached) startedAt = SystemClock.elapsedRealtime() }

    fun stop() {
        if (attached && startedAt != 0L) sessionMillis += SystemClock.elapsedRealtime() - startedAt
        startedAt = 0L
    }

    fun detach() { attached = false }
}

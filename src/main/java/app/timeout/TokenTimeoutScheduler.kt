/*
 * Keeps one pending runnable per token in a map guarded by lock, so cancel can remove the runnable
 * that start registered and pass it to the scheduler. Cancelling an unknown token does nothing.
 */
package app.timeout

import Ie.b_2
import app.tasks.TimeoutRunnable
import app.work.I_2
import app.work.v_2
import java.util.concurrent.TimeUnit

/**
 * Starts a 90-minute timeout for each token.
 */
class TokenTimeoutScheduler(
    val scheduler: b_2,
    val listener: I_2
) {
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90L)
    val lock = Any()
    val runnables = mutableMapOf<v_2, Runnable>()

    fun start(token: v_2) {
        val runnable = TimeoutRunnable(7, this, token)
        synchronized(lock) { runnables[token] = runnable }
        scheduler.d(runnable, timeoutMillis)
    }

    fun cancel(token: v_2) {
        synchronized(lock) { runnables.remove(token) }?.let { scheduler.b(it) }
    }
}

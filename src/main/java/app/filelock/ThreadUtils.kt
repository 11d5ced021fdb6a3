/*
 * Gives the calling thread's numeric id, read from Thread.currentThread().
 */
package app.filelock

object ThreadUtils {
    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id
}

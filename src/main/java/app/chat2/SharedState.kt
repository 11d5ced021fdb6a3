/*
 * Keeps a process-wide session token and ready flag; only the flag is volatile.
 */
package app.chat2

object SharedState {
    var sessionToken: String? = null
    @Volatile
    var isReady: Boolean = false
}

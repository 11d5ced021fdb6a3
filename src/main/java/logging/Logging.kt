@file:JvmName("Logging")
package logging

import android.util.Log

/** Logs a caught error under the tag instead of throwing it. */
@JvmName("logErrorOf")
fun Throwable.logError(tag: String) {
    Log.e(tag, message, this)
}

fun logError(error: Throwable, tag: String) = error.logError(tag)

fun reportError(error: Throwable, tag: String) = error.logError(tag)

package logging

import android.util.Log

/** Logs a caught error under the tag instead of throwing it. */
fun Throwable.logError(tag: String) {
    Log.e(tag, message, this)
}

fun reportError(error: Throwable, tag: String) = error.logError(tag)

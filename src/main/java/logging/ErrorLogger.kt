package logging

import android.util.Log

/** The app's caught-exception logger: the exception goes to the log under the caller's tag. */
object ErrorLogger {
    fun logException(e: Throwable, tag: String) {
        Log.e(tag, e.message, e)
    }
}

package logging

/** The app's caught-exception logger: the exception goes to the log under the caller's tag. */
object ErrorLogger {
    fun logException(e: Throwable, tag: String) = logError(e, tag)
}

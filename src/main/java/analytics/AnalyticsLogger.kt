package analytics

import android.os.Bundle

/** Event logging by name: hands on to [EventLogger]. */
object AnalyticsLogger {
    fun logEvent(eventName: String, args: Bundle) = EventLogger.getInstance().logEvent(args, eventName)
}

val analyticsLogger = AnalyticsLogger

package app.analytics

import android.util.Log

/** Screen names the onboarding screens log their events under. */
object MethodCounters {
    const val MOST_ATTRACTIVE = "most_attractive_screen"
    const val PERMISSION_SCREEN = "permission_screen"
}

/**
 * The app's event and crash log. No analytics or crash-report service is linked into this build,
 * so every entry goes to the device log under the tag "CounterManager".
 */
object CounterManager {
    private const val TAG = "CounterManager"

    fun logEvent(name: String, value: String) {
        Log.i(TAG, "$name: $value")
    }

    fun logEventWithParams(name: String, params: Map<String, Any?>) {
        Log.i(TAG, "$name $params")
    }

    fun logCrashlytics(priority: Int, message: String) {
        Log.println(priority, TAG, message)
    }

    fun logCrashlyticsUnAuth(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(e: Throwable) {
        Log.e(TAG, "recorded", e)
    }

    fun recordExceptionUnAuth(e: Throwable) {
        Log.e(TAG, "recorded (unauthenticated)", e)
    }
}

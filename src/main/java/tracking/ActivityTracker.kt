package tracking

import android.app.Activity
import android.content.Context
import java.lang.ref.WeakReference

/** Keeps the activity currently shown, without holding it past its life. */
class ActivityTracker private constructor() {
    private var current = WeakReference<Activity>(null)

    val activity: Activity? get() = current.get()

    fun attach(activity: Activity) {
        current = WeakReference(activity)
    }

    companion object {
        private val instance = ActivityTracker()

        @JvmStatic
        fun getInstance(context: Context): ActivityTracker = instance
    }
}

package premium.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Helper class to handle coroutine logic for the Activity
class PremiumTimerObserver(private val activity: PremiumActivity) {

    suspend fun observeTimer() {
        // Collection runs only while the activity is at least STARTED and restarts each time it
        // returns there; this call suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Null values are ignored, so the view keeps its last text.
            activity.getViewModel().timerText.collect { text ->
                if (text != null) {
                    // Read the lazily resolved timer TextView
                    val textView = activity.timerView.value
                    textView?.let { tv ->
                        tv.text = text
                    }
                }
            }
        }
    }
}

package clicks

import android.view.View
import extensions.bindClick
import kotlinx.coroutines.CoroutineScope

object ViewClicks {
    /** A click running the action in the scope, ignored while the previous one still runs. */
    fun setThrottledClick(view: View, scope: CoroutineScope, action: () -> Any?) = view.bindClick(scope) { action() }
}

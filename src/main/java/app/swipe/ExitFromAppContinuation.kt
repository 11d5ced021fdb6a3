/*
 * Waits two seconds, then clears the fragment's isReady; a cancellation during the wait skips the
 * clearing.
 */
package app.swipe

import com.nortalio.chat.presentation.ui.fragments.swipe_characters.SwipingFragment
import kotlinx.coroutines.delay

suspend fun SwipingFragment.exitFromApp() {
    delay(2000)
    isReady = false
}

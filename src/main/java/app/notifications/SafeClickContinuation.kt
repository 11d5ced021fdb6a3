/*
 * Disables the view for the action plus one second, so taps in that window are ignored.
 */
package app.notifications

import android.view.View
import kotlinx.coroutines.delay

class SafeClickContinuation(private val view: View, private val action: () -> Unit) {

	suspend fun run() {
		view.isEnabled = false
		action()
		delay(1000)
		view.isEnabled = true
	}
}

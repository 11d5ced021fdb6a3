/*
 * On screen unlock, waits one second on an IO coroutine and then asks the panel service's notifier
 * for a popup. A pending popup goes first and is cleared once shown; otherwise the standard popup
 * is tried.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.popup.PopupModel
import com.nortalio.chat.data.panel.service.PanelService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnlockReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_USER_PRESENT -> {
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    // Does nothing when the panel service instance or its notifier is absent.
                    PanelService.instance?.popupNotifier?.apply {
                        // A pending popup takes precedence over the standard one
                        val success =
                            pendingPopup?.let { tryShowPopup(it).also { result ->
                                if (result) pendingPopup = null
                            } } ?: false
                        // Reached when there is no pending popup or it failed to show, and a
                        // pending popup that failed stays queued.
                        if (!success) {
                            tryShowPopup(PopupModel.StandardNotification())
                        }
                    }
                }
            }
        }
    }
}

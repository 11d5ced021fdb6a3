/*
 * Watches battery-changed broadcasts for plugged-in status and may show a battery popup when the
 * status flips between plugged and unplugged. The first broadcast only records the state, so
 * registering the receiver shows nothing. A remote config flag gates the popup, which is shown
 * through the panel service's notifier on a background coroutine.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager.EXTRA_PLUGGED
import app.config.getConfig
import app.data.RemoteConfigDefaults
import app.popup.PopupModel
import com.nortalio.chat.data.panel.service.PanelService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatteryReceiver : BroadcastReceiver() {

    enum class ConnectionState {
        Unknown, Connected, Disconnected
    }

    /**
     * Held per receiver instance, so a new instance starts again at Unknown.
     */
    @JvmField
    var state: ConnectionState = ConnectionState.Unknown

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
            val currentState: Int = intent.getIntExtra(EXTRA_PLUGGED, -1)
            // Any value other than 0, including a missing extra, counts as plugged in
            val isCharging: Boolean = currentState != 0
            // Only a transition triggers a popup; repeated broadcasts with an unchanged status
            // leave everything as is.
            when (state) {
                ConnectionState.Unknown -> {
                    state = if (isCharging) ConnectionState.Connected else ConnectionState.Disconnected
                }
                ConnectionState.Disconnected -> {
                    if (isCharging) {
                        state = ConnectionState.Connected
                        showNotification()
                    }
                }
                ConnectionState.Connected -> {
                    if (!isCharging) {
                        state = ConnectionState.Disconnected
                        showNotification()
                    }
                }
            }
        }
    }

    fun showNotification() {
        // Falls back to the bundled default when remote config is unavailable
        val showOnCharge: Boolean = try {
            getConfig().getValue("IS_SHOW_NOTIFICATION_ON_CHARGE").asBoolean()
        } catch (e: IllegalStateException) {
            // The defaults map must hold a Boolean under this key, or the cast throws.
            RemoteConfigDefaults.defaults["IS_SHOW_NOTIFICATION_ON_CHARGE"] as Boolean
        }
        if (showOnCharge)
            // Runs off the receiving thread, and nothing is shown if the panel service or its
            // notifier is absent.
            CoroutineScope(Dispatchers.Default).launch {
                PanelService.instance?.popupNotifier?.
                    tryShowPopup(PopupModel.BatteryNotification())
            }
    }
}

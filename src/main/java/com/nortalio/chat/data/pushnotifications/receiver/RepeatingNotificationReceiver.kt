/*
 * Retries a popup when this broadcast arrives: a stored pending popup is tried first and cleared
 * once shown, and otherwise a standard notification is tried. It does nothing without a context,
 * an intent or a PanelService notifier.
 */
package com.nortalio.chat.data.pushnotifications.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.nortalio.chat.data.panel.service.PanelService
import app.popup.PopupModel

internal class RepeatingNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return
        val notifier = PanelService.instance?.popupNotifier ?: return
        var result = false
        notifier.pendingPopup?.also {
            result = notifier.tryShowPopup(it)
            if (result) notifier.pendingPopup = null
        }
        if (!result) {
            notifier.tryShowPopup(PopupModel.StandardNotification())
        }
    }
}

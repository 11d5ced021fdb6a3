package com.nortalio.chat.data.pushnotifications.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The popup's cancel button (PopupNotifier, PushNotificationBuilder): removes the popup, which is posted
 * under the fixed id 12537.
 */
class CommandsListenerBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "NOTIFICATION_COMMAND_CANCEL_PUSH") {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(12537)
        }
    }
}

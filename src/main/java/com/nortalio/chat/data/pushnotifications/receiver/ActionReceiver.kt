package com.nortalio.chat.data.pushnotifications.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.nortalio.chat.data.panel.service.PanelService
import com.nortalio.chat.presentation.ui.MainActivity
import app.popup.NotificationAction
import app.popup.PopupModel

class ActionReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val actionIntent = intent.getParcelableExtra<NotificationAction?>(
            "KEY_NOTIFICATION_ACTION"
        )
        // Without an action extra nothing happens and the notification stays shown.
        if (actionIntent == null) return
        when (actionIntent) {
            is NotificationAction.Open -> {
                // Only a type equal to StandardNotification() opens MainActivity with the chat
                // action; every other type opens it plainly.
                if (actionIntent.notificationType == PopupModel.StandardNotification()) {
                    val startIntent = Intent(context, MainActivity::class.java).apply {
                        // A receiver context is not an Activity, so starting one needs NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        action = "ACTION_FROM_PUSH_TO_CHAT"
                    }
                    context.startActivity(startIntent)
                    cancelNotification(context)

                } else {
                    val startIntent = Intent(context, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(startIntent)
                    cancelNotification(context)
                }
            }

            is NotificationAction.CloseAction -> {
                cancelNotification(context)
            }

            is NotificationAction.LaterAction -> Unit
        }
    }

    companion object {
        // Cancels the shown popup notification and, below Android 12, closes the system dialogs.
        fun cancelNotification(context: Context) {
            PanelService.instance?.popupNotifier?.lastContent?.let {
                val manager =
                    it.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Does nothing when no content was shown. The id is the one every popup is posted
                // under (PopupNotifier).
                manager.cancel(12537)
            }
            // From Android 12 ordinary apps may no longer send this broadcast.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val it = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                context.sendBroadcast(it)
            }
        }
    }
}

/*
 * Broadcast receiver that ignores the action and, on every broadcast it gets, asks the system to
 * close open system dialogs such as the notification shade.
 */
package com.nortalio.chat.data.panel.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ClickPanelReceiver : BroadcastReceiver() {
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context?, intent: Intent?) {
        val closeDialog = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        context!!.sendBroadcast(closeDialog)
    }
}

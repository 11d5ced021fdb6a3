/*
 * Restarts the panel service when a boot broadcast or the custom panel action arrives, unless it
 * is already running. The running check comes first, then the action filter, and the start is
 * posted to the main thread.
 */
package com.nortalio.chat.data.panel.receiver

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.nortalio.chat.data.panel.service.PanelService
import com.nortalio.chat.data.panel.service.startPanelService

class RestartPanelReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A match on the service class name means PanelService is already up, so it is not started
        // again.
        val isServiceRunning = activityManager.getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == PanelService::class.java.name }

        if (isServiceRunning) return

        if (intent.action in restartActions) {
            try {
                Handler(Looper.getMainLooper()).post(::startPanelService)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField
        val restartActions = setOf(
            "PANEL_SERVICE_ACTION",
            Intent.ACTION_LOCKED_BOOT_COMPLETED,
            Intent.ACTION_BOOT_COMPLETED
        )
    }
}

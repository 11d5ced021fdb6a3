/*
 * Keeps a panel notification alive from a started service. onCreate claims the static instance,
 * registers battery and unlock receivers on the application context, and builds the panel through
 * setupPanel. setupPanel posts a RefreshTask to the main thread and creates a PopupNotifier. Later
 * start commands reuse the existing panel and post another refresh. On destroy the service clears
 * the instance and detaches its notification. If SharedState is not ready, there is no active
 * purchase and the notification setting is on, it schedules a broadcast to RestartPanelReceiver
 * five seconds later, then unregisters both receivers.
 */
package com.nortalio.chat.data.panel.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import app.chat2.SharedState
import com.nortalio.chat.App
import com.nortalio.chat.data.panel.receiver.RestartPanelReceiver
import com.zipoapps.premiumhelper.PremiumHelper
import notification.PanelNotification
import app.popup.PopupNotifier
import app.notifications.Prefs
import app.receiver.BatteryReceiver
import app.receiver.UnlockReceiver
import tasks.RefreshTask

class PanelService : Service() {
    /**
     * Created by setupPanel and kept for the service's life; null means the panel has not been
     * built, which onStartCommand checks.
     */
    private var panelNotification: PanelNotification? = null
    /**
     * Both receivers are kept so onDestroy can unregister the same objects, and each is set to
     * null once released.
     */
    private var batteryReceiver: BatteryReceiver? = null
    private var unlockReceiver: UnlockReceiver? = null

    /**
     * Reassigned on every setupPanel call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popupNotifier: PopupNotifier

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // When an instance is already recorded, this object skips registering receivers and
        // building the panel, so the static field acts as a single-service guard.
        if (instance != null) return
        instance = this
        applicationContext.apply {
            // The battery receiver starts in the Unknown state and is captured through also.
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the last battery status at
            // once.
            registerReceiver(
                BatteryReceiver().apply { state = BatteryReceiver.ConnectionState.Unknown }
                    .also { batteryReceiver = it },
                IntentFilter().apply {
                    addAction(Intent.ACTION_BATTERY_CHANGED)
                }
            )
            registerReceiver(UnlockReceiver().also { unlockReceiver = it }, IntentFilter().apply {
                addAction(Intent.ACTION_USER_PRESENT)
            })
        }
        setupPanel()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static instance lets a later onCreate or onStartCommand run setup again.
        instance = null
        // DETACH leaves the panel notification on screen after the service leaves the foreground.
        stopForeground(STOP_FOREGROUND_DETACH)
        // Fails fast if the notification use case has not been initialised
        App.instance.notificationUseCase
        // A restart is scheduled only when all three conditions hold.
        if (!SharedState.isReady && !PremiumHelper.getInstance().hasActivePurchase() &&
            Prefs.PrefsStore.readBoolean("IS_NOTIFICATION_TURN_ON")
        ) {
            applicationContext.apply {
                val intent = Intent(
                    applicationContext,
                    RestartPanelReceiver::class.java
                ).apply {
                    action =
                        "PANEL_SERVICE_ACTION"
                }
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                // destroys, so a new alarm replaces an unfired one instead of stacking.
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        applicationContext,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                val alarmManager =
                    applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
                // For example, if the service is destroyed at t ms, the alarm fires at t + 5000.
                val startTime = System.currentTimeMillis() + 5000
                // From Android 12, exact alarms need permission; without it no alarm is set and
                // the service is not restarted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            startTime,
                            pendingIntent
                        )
                    }
                } else {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        startTime,
                        pendingIntent
                    )
                }
            }
        }
        // Each unregister has its own try, so a failure on the battery receiver still lets the
        // unlock receiver be released; an unregistered receiver raises IllegalArgumentException,
        // which is only logged.
        try {
            batteryReceiver?.let { applicationContext.unregisterReceiver(it) }
            batteryReceiver = null
        } catch (e: Exception) {
            Log.d("tag_receiver", e.message.toString())
        }
        try {
            unlockReceiver?.let { applicationContext.unregisterReceiver(it) }
            unlockReceiver = null
        } catch (e: Exception) {
            Log.d("tag_receiver", e.message.toString())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A recorded instance means the service is running: the panel is built now if it never was
        // (for example, after onCreate returned early), otherwise a refresh is posted.
        if (instance != null) {
            val panelNotification = panelNotification
            if (panelNotification == null) {
                setupPanel()
            } else {
                Handler(Looper.getMainLooper()).post(
                    RefreshTask(
                        panelNotification = panelNotification,
                        during = 9,
                    )
                )
            }
            // START_STICKY asks the system to recreate the service after it is killed.
            return START_STICKY
        }
        // Reached only when no instance is recorded; this path claims it and builds the panel but,
        // unlike onCreate, registers no receivers.
        instance = this
        setupPanel()
        return START_STICKY
    }

    companion object {
        /**
         * Static reference shared by all PanelService objects, set in onCreate or onStartCommand
         * and cleared in onDestroy.
         */
        var instance: PanelService? = null
    }

    private fun setupPanel() {
        if (panelNotification == null) {
            panelNotification = PanelNotification(this)
        }
        panelNotification?.let {
            Handler(Looper.getMainLooper()).post(
                RefreshTask(
                    panelNotification = it,
                    during = 9,
                )
            )
        }
        // Each call replaces the previous PopupNotifier, while the PanelNotification is created
        // only once.
        popupNotifier = PopupNotifier(this)
    }
}

/**
 * Starts PanelService; from Android 8 as a foreground service (the panel notification puts it in the
 * foreground).
 */
fun startPanelService() {
    val context: Context = App.instance
    val intent = Intent(context, PanelService::class.java)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent) else context.startService(intent)
}

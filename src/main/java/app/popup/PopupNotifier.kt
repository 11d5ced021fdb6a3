/*
 * Decides whether a popup notification may be posted now and, if so, builds and posts it with
 * custom views. Building the object registers battery-change and user-present receivers on the
 * given context. tryShowPopup checks a series of gates in order: orientation, call state below
 * Android 12, keyguard, foreground importance, isPushAllowed, a ten-minute gap since the last
 * push, and a configurable gap for standard popups. Any failing gate stores the popup in
 * pendingPopup and returns false. On success it picks a character, fills the layouts, posts with a
 * fixed id, records lastContent and the push timestamps in Prefs, and returns true.
 */
package app.popup

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.Display
import android.view.View
import android.widget.RemoteViews

import com.nortalio.chat.App
import com.nortalio.chat.R
import com.nortalio.chat.data.pushnotifications.receiver.CommandsListenerBroadcast
import com.nortalio.chat.data.utils.UserLikeEnum

import androidx.core.app.NotificationCompat
import app.config.getConfig
import app.data.RemoteConfigDefaults
import app.notifications.Prefs
import app.notifications.isPushAllowed
import app.receiver.BatteryReceiver
import app.receiver.UnlockReceiver
import push.notification.PushNotificationBuilder

/**
 * The context is used for every system service, receiver registration and resource lookup, and
 * each construction registers two new receivers on it.
 */
class PopupNotifier(
    val context: Context,
) {
    /**
     * Holds the builder of the most recently posted notification and stays null until a popup is
     * actually shown.
     */
    var lastContent: PushNotificationBuilder? = null
    /**
     * Holds the newest popup that a gate turned away; each rejection overwrites it, and a
     * successful show leaves it untouched.
     */
    var pendingPopup: PopupModel? = null

    init {
        val batteryBroadcastReceiver =
            BatteryReceiver().apply {
                // The receiver starts in Unknown; ACTION_BATTERY_CHANGED is sticky, so the current
                // battery intent is delivered as soon as it is registered.
                state = BatteryReceiver.ConnectionState.Unknown
            }
        context.registerReceiver(batteryBroadcastReceiver, IntentFilter().apply { addAction(Intent.ACTION_BATTERY_CHANGED) })

        val unlockReceiver = UnlockReceiver()
        // ACTION_USER_PRESENT is sent after the user unlocks the device, so UnlockReceiver hears
        // about each unlock.
        val userPresentFilter = IntentFilter().apply { addAction(Intent.ACTION_USER_PRESENT) }
        context.registerReceiver(unlockReceiver, userPresentFilter)
    }

    /**
     * Returns true only when a notification was posted during this call, and every false result
     * first stores popup in pendingPopup. The first gate that fails ends the call, so the
     * character lookup and the view building never run for a deferred popup.
     */
    @SuppressLint("MissingPermission", "CheckResult")
    fun tryShowPopup(popup: PopupModel): Boolean {
        var isPopupShowing = false
        // Any orientation other than portrait defers the popup, including landscape and an
        // undefined orientation.
        if (context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            pendingPopup = popup
            return false
        }

        // Call state is read only below Android 12 (S). From S on this gate is skipped, so a popup
        // is not held back by a call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // If the telephony service is unavailable, the safe cast gives null and this gate is
            // passed.
            if (telephonyManager != null) {
                val callState = telephonyManager.callState
                // A ringing call or an active or held call (OFFHOOK) defers the popup; only
                // CALL_STATE_IDLE lets it through.
                if (callState == TelephonyManager.CALL_STATE_RINGING || callState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    pendingPopup = popup
                    return false
                }
            }
        }

        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        // While the keyguard is locked the popup is deferred, so popups are only posted on an
        // unlocked device.
        if (keyguardManager.isKeyguardLocked) {
            pendingPopup = popup
            return false
        }

        val displayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        // The screen state is checked, but the result does not decide whether the popup is shown.
        displayManager.displays.any { it.state != Display.STATE_OFF }

        val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        // getMyMemoryState fills the info for this process. Only IMPORTANCE_FOREGROUND counts as
        // active, so a merely visible process still allows the popup.
        ActivityManager.getMyMemoryState(runningAppProcessInfo)
        val applicationIsActive =
            runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND

        // Three reasons share this deferral branch: the app is in the foreground, isPushAllowed is
        // false, or at most 600,000 ms (10 minutes) have passed since KEY_LAST_PUSH_TIME. With no
        // stored time the default of 0 makes the gap huge, so the first push passes. A push at
        // time t blocks popups up to and including t + 600,000 ms.
        if (applicationIsActive || !isPushAllowed(context) || System.currentTimeMillis() - Prefs.sharedPrefs.getLong("KEY_LAST_PUSH_TIME", 0L) <= 600_000L) {
            pendingPopup = popup
            isPopupShowing = false
        } else {
            // Standard popups also need a longer gap, measured from KEY_LAST_STANDARD_PUSH_TIME,
            // which only standard popups update.
            if (popup is PopupModel.StandardNotification) {
                val remoteConfigValue =
                    try {
                        // A config value of 0 becomes 180 minutes. If getConfig throws
                        // IllegalStateException, the default map entry is cast to Long, and that
                        // cast throws if the entry is missing or is not a Long.
                        getConfig().getLong("SEND_NOTIFICATION_AFTER_MINUTES").let { if (it == 0L) 180L else it }
                    } catch (e: IllegalStateException) {
                        RemoteConfigDefaults.defaults["SEND_NOTIFICATION_AFTER_MINUTES"] as Long
                    }
                // Converts minutes to milliseconds: 180 gives 180 * 60 * 1000 = 10,800,000 ms,
                // which is three hours.
                val notificationPeriodMillis = remoteConfigValue * 60 * 1000
                // Because the comparison is <=, a gap exactly equal to the period still defers the
                // popup.
                if (System.currentTimeMillis() - Prefs.sharedPrefs.getLong("KEY_LAST_STANDARD_PUSH_TIME", 0L) <= notificationPeriodMillis) {
                    pendingPopup = popup
                    return false
                }
            }

            val girls = App.instance.notificationUseCase.repository.getCachedCharacters()
            // Worked cases: [999] keeps 999; [999, 5] picks 5; [5, 7] picks one of them at random;
            // [999, 999] falls back to 999; [] gives null.
            var sidekick = girls.find { it.id == 999 }
            // The girl with id 999 is only used when she is the only one available.
            if (sidekick == null || girls.size != 1) {
                // When no girl other than id 999 is left, the girl with id 999 is used if present;
                // with no girl at all, the popup is deferred.
                sidekick = girls.filter { it.id != 999 }.randomOrNull() ?: sidekick
            }
            // Null at this point means the cached character list was empty.
            if (sidekick == null) {
                pendingPopup = popup
                return false
            }
            // The builder gets the popup and the chosen character, and it later supplies the chat
            // PendingIntent and the custom views.
            val pushNotificationBuilder = PushNotificationBuilder(context, popup, sidekick)

            Bundle().putInt("item", 1)
            // One title and message pair is drawn at random, and it is used only in the
            // special-offer branch below.
            val notificationTexts =
                arrayListOf(
                    Pair(context.getString(R.string.notification_title_1), context.getString(R.string.notification_message_1)),
                    Pair(context.getString(R.string.notification_title_2), context.getString(R.string.notification_message_2)),
                    Pair(context.getString(R.string.notification_title_3), context.getString(R.string.notification_message_3)),
                )
            val notificationText = notificationTexts.random()
            // The random greeting replaces the builder's message and is also shown as the sender
            // text in the command layout.
            pushNotificationBuilder.message =
                listOf(
                    "Hello, my sweetie! How are you doing? \ud83d\ude0a",
                    "Hey handsome! \ud83d\ude0f How's it going?",
                    "Hi babe! \ud83d\ude18 Missed you today!",
                    "Hey cutie! \ud83e\udd70  Thinking of you!",
                    "Hey sexy! \ud83d\ude0f Ready for some fun?",
                    "Hi darling! \ud83d\udc95 Can't get enough of you!",
                    "Hey hottie! \ud83d\ude09 You're looking amazing!",
                    "Hi love! \ud83d\ude0d Just wanted to say hi!",
                    "Hey charming! \ud83d\ude18 You're on my mind!",
                    "Hi sweetheart! \ud83d\udc96 Sending you kisses!",
                    "Hey stud! \ud83d\udcaa Thinking about our last date!",
                    "Hi gorgeous! \ud83d\ude0d Can't stop thinking about you!",
                    "Hey babe! \ud83d\ude18 You're my favorite distraction!",
                    "Hi handsome! \ud83d\ude0f You make my heart race!",
                    "Hey lovebug! \ud83d\udc1e Just wanted to check in!",
                    "Hi my prince! \ud83d\udc51 You complete me!",
                    "Hey sweetheart! \ud83d\udc95 You're my happy place!",
                    "Hi sexy! \ud83d\ude0d Let's create some magic together!",
                    "Hey darling! \ud83d\ude18 You're the best thing in my life!",
                    "Hi cutie! \ud83e\udd70 You make my world brighter!",
                    "Hey my love! \u2764\ufe0f Thinking of you always!",
                ).random()
            val packageName = context.packageName
            // This command layout is the collapsed and heads-up view below Android 12, and it is
            // the expanded view for every popup that is not a special offer.
            val remoteViews = RemoteViews(packageName, R.layout.notification_commands)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 the cancel button is hidden, so this layout offers the cancel
                // broadcast only on older versions.
                remoteViews.setViewVisibility(R.id.cancelBtn, View.GONE)
            }
            val genderData = Prefs.getGenderData()
            // Any userLike value other than the three known types falls back to the same icon as
            // GIRLS.
            val icon = when (genderData.userLike) {
                UserLikeEnum.GIRLS.type -> R.drawable.push_popup_icon
                UserLikeEnum.BOYS.type -> R.drawable.push_popup_icon_f
                UserLikeEnum.ALL.type -> R.drawable.push_popup_icon_all
                else -> R.drawable.push_popup_icon
            }
            // The explicit component means only CommandsListenerBroadcast receives the cancel
            // action; from Android 12 a PendingIntent must declare mutability, which
            // FLAG_IMMUTABLE does.
            val cancelIntent = Intent(context, CommandsListenerBroadcast::class.java).apply { action = "NOTIFICATION_COMMAND_CANCEL_PUSH" }
            val cancelPI = PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE)
            remoteViews.setOnClickPendingIntent(R.id.cancelBtn, cancelPI)
            remoteViews.setImageViewResource(R.id.icon, icon)
            remoteViews.setTextViewText(R.id.sender, pushNotificationBuilder.message)
            // The popup button and the notification body each open the chat through their own call
            // to createChatPendingIntent.
            remoteViews.setOnClickPendingIntent(R.id.popupBtn, pushNotificationBuilder.createChatPendingIntent())

            // The channel id must match the channel created below, which is created before notify
            // so that Android 8+ has the channel when the notification is posted.
            val builder = NotificationCompat.Builder(context, "notification_channel")
            // PRIORITY_HIGH controls heads-up display only below Android 8; from 8 on, the
            // channel's IMPORTANCE_HIGH decides it.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)

            builder.setSmallIcon(R.drawable.ic_stat_main)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Auto-cancel removes the notification when its content intent fires.
            builder.setAutoCancel(true)
            builder.setContentIntent(pushNotificationBuilder.createChatPendingIntent())
            // DEFAULT_ALL turns on the default sound, vibration and lights (and sets FLAG_SHOW_LIGHTS).
            builder.setDefaults(Notification.DEFAULT_ALL)
            builder.setGroup("notification_group")

            // Only the special-offer popup chooses between two designs; standard and battery
            // popups share the else branch.
            when (popup) {
                is PopupModel.UnlockSpecialOfferNotification -> {
                    val advancedDesign =
                        try {
                            // A remote value of 0 is replaced by the default. A design of 1
                            // selects plain title and text with a banner large icon, and any other
                            // value selects the custom views.
                            getConfig().getValue("SPECIAL_OFFER_PUSH_DESIGN").asLong().let {
                                if (it == 0L) RemoteConfigDefaults.defaults["SPECIAL_OFFER_PUSH_DESIGN"] as Long else it
                            }
                        } catch (e: IllegalStateException) {
                            RemoteConfigDefaults.defaults["SPECIAL_OFFER_PUSH_DESIGN"] as Long
                        }

                    if (advancedDesign == 1L) {
                        val bitmap =
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.banner_special_offer,
                            )
                        builder.setContentTitle(notificationText.first)
                        builder.setContentText(notificationText.second)
                        builder.setLargeIcon(bitmap)
                    } else {
                        // On Android 12+ the collapsed and heads-up views use the collapsed
                        // layout, while the expanded view always uses the command view.
                        builder.setCustomContentView(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                pushNotificationBuilder.buildCollapsedView(
                                    notificationText = notificationText,
                                )
                            } else {
                                pushNotificationBuilder.buildCommandView(notificationText = notificationText)
                            })
                        builder.setCustomBigContentView(pushNotificationBuilder.buildCommandView(notificationText = notificationText))
                        builder.setCustomHeadsUpContentView(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                pushNotificationBuilder.buildCollapsedView(
                                    notificationText = notificationText,
                                )
                            } else {
                                pushNotificationBuilder.buildCommandView(notificationText = notificationText)
                            })
                    }
                }
                else -> {
                    // On Android 12+ the default view replaces remoteViews when collapsed and in
                    // heads-up; older versions show remoteViews in all three states.
                    builder.setCustomContentView(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) pushNotificationBuilder.buildDefaultView() else remoteViews)
                    builder.setCustomBigContentView(remoteViews)
                    builder.setCustomHeadsUpContentView(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            pushNotificationBuilder.buildDefaultView()
                        } else {
                            remoteViews
                        })
                }
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android 8 (O). Creating a channel whose id already exists
            // does not fail, so repeating this for every popup is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel(
                        "notification_channel",
                        "notification_channel",
                        NotificationManager.IMPORTANCE_HIGH,
                    )
                notificationChannel.description = "Notification"
                // This visibility applies to the channel, while the notification itself requests
                // VISIBILITY_PUBLIC.
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                notificationChannel.lightColor = Color.BLUE
                notificationManager.createNotificationChannel(notificationChannel)
            }

            val notification = builder.build()

            // With the fixed id 12537, each new popup replaces the one posted before instead of
            // stacking.
            notificationManager.notify(12537, notification)
            // This is set only after notify, so lastContent refers to a notification that was
            // actually posted.
            lastContent = pushNotificationBuilder
            isPopupShowing = true
            // Only standard popups stamp this time, so special-offer and battery popups do not
            // extend the standard gap.
            if (popup is PopupModel.StandardNotification) {
                Prefs.sharedPrefs.edit().putLong("KEY_LAST_STANDARD_PUSH_TIME", System.currentTimeMillis()).apply()
            }
            val sharedPrefs = Prefs.sharedPrefs
            // Every successful show stamps this time and starts the 10-minute gap for all kinds.
            // apply updates memory at once and writes to disk asynchronously.
            sharedPrefs.edit().putLong("KEY_LAST_PUSH_TIME", System.currentTimeMillis()).apply()
        }
        // Reaching this line without posting happens only through the foreground, permission and
        // gap branch, which falls through instead of returning early.
        return isPopupShowing
    }
}

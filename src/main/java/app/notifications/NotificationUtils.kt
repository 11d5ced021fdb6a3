/*
 * Decides whether and when character notifications may be posted, picks the character and posts
 * the notification. canShowNotification and isWithinNotificationHours share a local-time window of
 * 10:00 to 22:59, and getMillisUntilTenAm measures the wait until that window opens. A character
 * moves along a status chain through nextNotificationStatus, and pickCharacterToNotify groups
 * candidates by that status. getNotificationDelayMillis spaces notifications by count or by remote
 * config, and showNotification posts everything on one high-importance channel.
 */
package app.notifications

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import app.chat.dbo.GirlDbo
import app.chat.dbo.GirlWithMessagesDbo
import androidx.core.app.NotificationCompat
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.LikedState
import app.config.getConfig
import app.data.RemoteConfigDefaults
import com.nortalio.chat.domain.models.NewGirlModel
import java.util.Calendar
import java.util.Date
import kotlin.time.Duration.Companion.minutes

object NotificationUtils {

	/**
	 * Returns true only when system notifications are on, the app is not in the foreground, no
	 * call is ringing or active (checked below Android 12 only), the hour is in the window and
	 * IS_NOTIFICATION_TURN_ON is set.
	 */
	fun canShowNotification(context: Context): Boolean {
		val notificationManager =
			context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		if (!notificationManager.areNotificationsEnabled()) {
			return false
		} else {
			val appProcessInfo = ActivityManager.RunningAppProcessInfo()
			ActivityManager.getMyMemoryState(appProcessInfo)

			val isInForeground = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
			if (isInForeground) return false

			// Skip while the user is on a call
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { // Before Android 12
				val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
				val callState = telephonyManager?.callState
				if (callState == TelephonyManager.CALL_STATE_RINGING || callState == TelephonyManager.CALL_STATE_OFFHOOK) return false
			}

			val calendar = Calendar.getInstance()
			val currentHour = calendar[Calendar.HOUR_OF_DAY]


			// 10..<23 excludes 23: at 22:59 the hour is 22 and the preference decides, while at
			// 23:00 or 09:59 the method returns false.
			if (currentHour in 10..<23) {
				return Prefs.PrefsStore.readBoolean("IS_NOTIFICATION_TURN_ON")
			}
		}

		return false
	}

	/**
	 * Each call moves one step from DEFAULT to SENT_FIRST, SENT_SECOND and then SENT_REMINDER,
	 * which stays put; QUEUE jumps to SENT_FIRST, and any other status, such as IN_CHAT, resets to
	 * DEFAULT.
	 */
	fun nextNotificationStatus(previousStatus: NewGirlModel.NotificationStatus): NewGirlModel.NotificationStatus {
		return when (previousStatus) {
			NewGirlModel.NotificationStatus.DEFAULT -> NewGirlModel.NotificationStatus.SENT_FIRST
			NewGirlModel.NotificationStatus.SENT_FIRST -> NewGirlModel.NotificationStatus.SENT_SECOND
			NewGirlModel.NotificationStatus.SENT_SECOND -> NewGirlModel.NotificationStatus.SENT_REMINDER
			NewGirlModel.NotificationStatus.SENT_REMINDER -> NewGirlModel.NotificationStatus.SENT_REMINDER
			NewGirlModel.NotificationStatus.QUEUE -> NewGirlModel.NotificationStatus.SENT_FIRST
			else -> NewGirlModel.NotificationStatus.DEFAULT
		}
	}

	fun getNotificationDelayMillis(characterNumberOfNotifications: Int): Long {
		// The first three notifications use fixed gaps of 5, 15 and 60 minutes; any other count,
		// including zero, uses the remote value.
		val testDelay = when (characterNumberOfNotifications) {
			1 -> 5.minutes.inWholeMilliseconds
			2 -> 15.minutes.inWholeMilliseconds
			3 -> 60.minutes.inWholeMilliseconds
			else -> null
		}

		if (testDelay != null) {
			return testDelay
		}

		// The configured value is in seconds; the default value is returned as is
		val delay = try {
			// A configured 0 counts as missing, as does an IllegalStateException from getConfig; a
			// configured 120 gives 120 * 1000 = 120000 ms.
			getConfig().getLong("BACKGROUND_MESSAGE_NOTIFICATION_DELAY").takeIf { it != 0L }
				?: return RemoteConfigDefaults.defaults["BACKGROUND_MESSAGE_NOTIFICATION_DELAY"] as Long
		} catch (e: IllegalStateException) {
			return RemoteConfigDefaults.defaults["BACKGROUND_MESSAGE_NOTIFICATION_DELAY"] as Long
		}
		return delay * 1000
	}

	/**
	 * Returns null when no character qualifies. A character needs messages and a mutual like;
	 * outside a test run, characters already at SENT_SECOND or SENT_REMINDER are skipped.
	 */
	fun pickCharacterToNotify(
		charactersWithChat: List<GirlWithMessagesDbo>,
		isNotificationTest: Boolean,
	): GirlWithMessagesDbo? {
		// Filter eligible characters based on conditions
		val eligibleCharacters = charactersWithChat.filter { characterWithChat ->
			val status = characterWithChat.character.notificationStatus
			val shouldCheckReminder = isNotificationTest || (status != NewGirlModel.NotificationStatus.SENT_SECOND && status != NewGirlModel.NotificationStatus.SENT_REMINDER)

			characterWithChat.messages.isNotEmpty() &&
				characterWithChat.character.isNotifiable &&
				status != NewGirlModel.NotificationStatus.QUEUE &&
				status != NewGirlModel.NotificationStatus.IN_CHAT &&
				shouldCheckReminder
		}

		// Take the first status, in declaration order, that has eligible characters
		for (status in NewGirlModel.NotificationStatus.values()) {
			if (status == NewGirlModel.NotificationStatus.QUEUE || status == NewGirlModel.NotificationStatus.IN_CHAT) continue
			val filteredByStatus = eligibleCharacters.filter { it.character.notificationStatus == status }
			// Characters sharing the winning status are chosen between at random.
			if (filteredByStatus.isNotEmpty()) {
				// Return a random character from the filtered list
				return filteredByStatus.random()
			}
		}

		return null
	}

	/**
	 * Returns the wait until the next local 10:00: at 09:30 about 1,800,000 ms, and at 11:00 about
	 * 82,800,000 ms on a day without a clock change.
	 */
	fun getMillisUntilTenAm(): Long {
		// MILLISECOND is not reset here, so today's target keeps the current millisecond part; the
		// next-day branch zeroes it.
		val calendar = Calendar.getInstance().apply {
			set(Calendar.HOUR_OF_DAY, 10)
			set(Calendar.MINUTE, 0)
			set(Calendar.SECOND, 0)
		}

		val currentTimeMillis = System.currentTimeMillis()
		val tenAmMillis = calendar.timeInMillis

		return if (tenAmMillis > currentTimeMillis) {
			tenAmMillis - currentTimeMillis
		} else {
			// 10:00 on the next day
			val nextCalendar = Calendar.getInstance().apply {
				set(Calendar.HOUR_OF_DAY, 10)
				set(Calendar.MINUTE, 0)
				set(Calendar.SECOND, 0)
				set(Calendar.MILLISECOND, 0)
				add(Calendar.DAY_OF_YEAR, 1) // Move to the next day
			}

			val t = nextCalendar.time
			println(t)
			val nextTenAmMillis = nextCalendar.timeInMillis

			nextTenAmMillis - currentTimeMillis
		}
	}

	/**
	 * Uses the same window as canShowNotification in the default time zone: 22:30 gives true and
	 * 23:00 gives false.
	 */
	fun isWithinNotificationHours(timestamp: Long): Boolean {
		val calendar = Calendar.getInstance()
		calendar.time = Date(timestamp)
		val hour = calendar[Calendar.HOUR_OF_DAY]
		return hour in 10..<23
	}

	/** True while one of this process's activities is in the foreground. */
	fun isAppForeground(context: Context): Boolean {
		val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		// A null process list counts as not foreground, and matching myPid limits the check to the
		// calling process.
		return activityManager.runningAppProcesses.orEmpty().any {
			it.pid == android.os.Process.myPid() && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
		}
	}

	fun isNetworkAvailable(context: Context): Boolean {
		val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		// A null activeNetworkInfo, meaning there is no default network, gives false.
		return connectivityManager.activeNetworkInfo?.isConnected == true
	}

	/** Posts a character's notification under notificationId (a later one with that id replaces it); a tap runs pendingIntent. */
	fun showNotification(context: Context, notificationId: Int, pendingIntent: PendingIntent, title: String, text: String) {
		val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android 8 a channel must exist before posting; recreating an existing id is
			// allowed but does not change that channel's importance.
			manager.createNotificationChannel(NotificationChannel("notification_channel", "notification_channel", NotificationManager.IMPORTANCE_HIGH))
		}
		// PRIORITY_HIGH applies before Android 8, where channels don't exist, and setAutoCancel
		// removes the notification when tapped.
		val notification = NotificationCompat.Builder(context, "notification_channel")
			.setSmallIcon(R.drawable.ic_stat_main)
			.setContentTitle(title)
			.setContentText(text)
			.setContentIntent(pendingIntent)
			.setAutoCancel(true)
			.setPriority(NotificationCompat.PRIORITY_HIGH)
			.build()
		manager.notify(notificationId, notification)
	}
}

/** A character the user can be messaged by: a mutual like (liked from both sides). */
val GirlDbo.isNotifiable: Boolean
	get() = likedStateFromUser == LikedState.LIKED && likedStateFromCharacter == LikedState.LIKED

/** Popups may be posted: the system lets the app notify and the user left notifications on in the app. */
fun isPushAllowed(context: Context): Boolean =
	androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled() &&
		Prefs.PrefsStore.readBoolean("IS_NOTIFICATION_TURN_ON")

/*
 * Keeps a running count in its own NotificationsCount preferences file and, from the second
 * recorded call on, sets IS_NOTIFICATION_DISABLE_IN_SETTINGS in the shared Prefs store.
 */
package app.notifications

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class NotificationCounter(application: Application) {

	val prefs: SharedPreferences = application.getSharedPreferences("NotificationsCount", Context.MODE_PRIVATE)

	fun recordSystemDialogShown() {
		val systemDialogCount = prefs.getInt("SystemDialogCount", 0)
		// The count is tested before the increment: the first call sees 0 and only stores 1, and
		// the second sees 1, sets the flag and stores 2.
		if (prefs.getInt("SystemDialogCount", 0) >= 1) {
			Prefs.PrefsStore.putBoolean2("IS_NOTIFICATION_DISABLE_IN_SETTINGS", true)
		}
		prefs.edit().putInt("SystemDialogCount", systemDialogCount + 1).apply()
	}
}

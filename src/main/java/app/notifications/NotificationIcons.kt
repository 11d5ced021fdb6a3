/*
 * Picks two notification drawables from the stored gender preference: BOYS gives 7 and 8, GIRLS
 * gives 3 and 4, ALL gives 7 and 6, and any other value gives 3 and 4.
 */
package app.notifications

import com.nortalio.chat.R
import com.nortalio.chat.data.utils.UserLikeEnum

object NotificationIcons {
	val notificationIcons: List<Int> = listOf(
		when (Prefs.PrefsStore.getGenderData().userLike) {
			UserLikeEnum.BOYS.type -> R.drawable.favicon_notification_7
			UserLikeEnum.GIRLS.type -> R.drawable.favicon_notification_3
			UserLikeEnum.ALL.type -> R.drawable.favicon_notification_7
			else -> R.drawable.favicon_notification_3
		},
		when (Prefs.PrefsStore.getGenderData().userLike) {
			UserLikeEnum.BOYS.type -> R.drawable.favicon_notification_8
			UserLikeEnum.GIRLS.type -> R.drawable.favicon_notification_4
			UserLikeEnum.ALL.type -> R.drawable.favicon_notification_6
			else -> R.drawable.favicon_notification_4
		}
	)
}

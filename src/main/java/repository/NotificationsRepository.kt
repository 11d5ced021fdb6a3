package repository

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.nortalio.chat.domain.models.NewGirlModel
import kotlin.time.Duration

/**
 * The next message a character sends as a notification once the user has left the chat: the chat
 * plans it, the chat screen reads it back when it closes and schedules the notification.
 */
class NotificationsRepository(application: Application) {

    data class NotificationData(val characterId: Int, val characterName: String, val text: String, val timeMillis: Long)

    private val prefs = application.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE)

    /** Plans text from the character, due after delay; a later plan replaces an earlier one. */
    fun scheduleNewMessage(delay: Duration, character: NewGirlModel, text: String) {
        val data = NotificationData(character.id, character.name, text, System.currentTimeMillis() + delay.inWholeMilliseconds)
        prefs.edit { putString("NOTIFICATION_DATA_${character.id}", Gson().toJson(data)) }
    }

    /** Calls back with the character's planned message; nothing is called when none is planned. */
    fun getNotificationData(characterId: Int, callback: (NotificationData) -> Unit) {
        val json = prefs.getString("NOTIFICATION_DATA_$characterId", null) ?: return
        callback(Gson().fromJson(json, NotificationData::class.java))
    }
}

/*
 * Turns column text into app types and back. Companion functions store enums by constant name and
 * parse them with valueOf, while instance methods decode JSON through one shared Gson and convert
 * Date to and from a Long.
 */
package app.database

import com.google.gson.reflect.TypeToken
import com.nortalio.chat.data.utils.UserLikeEnum
import com.nortalio.chat.domain.models.LikedState
import com.nortalio.chat.domain.models.NewGirlModel
import com.google.gson.Gson
import java.util.Date

class Converters {
    val gson = Gson()

    companion object {
        fun likedStateToString(value: LikedState): String {
            return value.name
        }

        fun stringToLikedState(value: String): LikedState {
            // valueOf throws IllegalArgumentException for any text that is not an exact constant
            // name, so renaming a constant breaks rows stored under the old name.
            return LikedState.valueOf(value)
        }

        fun stringToNotificationStatus(data: String): NewGirlModel.NotificationStatus {
            return NewGirlModel.NotificationStatus.valueOf(data)
        }

        fun stringToUserLikeEnum(value: String): UserLikeEnum {
            return UserLikeEnum.valueOf(value)
        }
    }

    fun stringToBooleanMap(data: String?): Map<String, Boolean> {
        // A null column, and the text "null" or "" that Gson reads as null, read as an empty map.
        if (data == null) {
            return mutableMapOf()
        }

        val listType = object : TypeToken<Map<String, Boolean>>() {}.type
        return gson.fromJson(data, listType) ?: mutableMapOf()
    }

    fun stringToStringList(data: String?): List<String> {
        if (data == null) {
            return emptyList()
        }

        // The anonymous TypeToken keeps List<String> at runtime, so Gson builds a list of strings.
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(data, listType) ?: emptyList()
    }

    // Dates are stored as epoch milliseconds.
    fun dateToTimestamp(date: Date): Long = date.time

    fun fromTimestamp(value: Long): Date = Date(value)
}

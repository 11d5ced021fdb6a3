package com.nortalio.chat.presentation.utils

/** The user's settings as stored in the app's preferences (see [UserDataHolder]). */
object Preferences {
    val userSettings = UserSettings()

    class UserSettings {
        val user get() = UserDataHolder.getUser()
    }
}

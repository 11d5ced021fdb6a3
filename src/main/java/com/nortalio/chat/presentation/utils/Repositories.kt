package com.nortalio.chat.presentation.utils

import app.notifications.Prefs
import com.nortalio.chat.domain.models.UserDataModel

/** The stored user (name, interests) as the screens read it. */
object Repositories {
    val userRepository = UserRepository()

    class UserRepository {
        fun currentUser(): UserDataModel = Prefs.getUserData()
    }
}

package com.nortalio.chat.presentation.utils

import app.notifications.Prefs
import com.nortalio.chat.domain.models.GenderData

/** The user's stored choices; `userLike` ("Girls", "Boys", "All") is kept in the gender data. */
object UserDataHolder {
    fun getUser(): GenderData = Prefs.getGenderData()
}

package com.nortalio.chat.presentation.utils

import app.notifications.Prefs

/** The app's preferences by key (the same store as [Prefs]); an absent string is null. */
object AppPreferences {
    fun getString(key: String): String? = Prefs.sharedPrefs.getString(key, null)
    fun putString(key: String, value: String) = Prefs.putString(key, value)
}

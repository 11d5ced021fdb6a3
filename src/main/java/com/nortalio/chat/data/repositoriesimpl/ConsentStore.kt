package com.nortalio.chat.data.repositoriesimpl

import com.nortalio.chat.App

/** Consent recorded in the app's own data store (the splash also accepts the preference it writes). */
object ConsentStore {
    fun isPrivacyAccepted(): Boolean =
        App.instance.appDataPrefs.prefs.getBoolean("ACCEPT_PRIVACY_POLICY", false)
}

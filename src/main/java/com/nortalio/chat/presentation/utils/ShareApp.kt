package com.nortalio.chat.presentation.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Sharing the app: its store link. */
object ShareApp {

    /** Copies the app's Play Store link to the clipboard. */
    fun copyLink(context: Context) {
        val link = "https://play.google.com/store/apps/details?id=${context.packageName}"
        context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(link, link))
    }
}

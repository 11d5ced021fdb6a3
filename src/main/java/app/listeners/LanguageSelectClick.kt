/*
 * Saves the chosen chat language under CHAT_LANGUAGE, runs the callback, then closes the dialog.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View

import language.LanguageAdapter

import app.notifications.Prefs

import java.util.Locale

class LanguageSelectClick(
    @JvmField val language: LanguageAdapter,
    @JvmField val callback: () -> Any?,
    @JvmField val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val selectedPosition = language.selectedPosition

        // A selectedPosition of -1 means no row is picked. The name of the default locale's
        // language, such as English, is then stored instead.
        val language: String = if (selectedPosition != -1) {
            val listItem = this.language.currentList[selectedPosition]!!
            listItem as String
        } else {
            Locale.getDefault().getDisplayLanguage()!!
        }

        Prefs.PrefsStore.putString("CHAT_LANGUAGE", language)
        callback.invoke()
        dialog.dismiss()
    }
}

/*
 * Saves the typed name into the stored user data, then runs onSaved and closes the dialog.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import app.notifications.Prefs

class SaveNameClickListener(
    val nameInput: EditText,
    val onSaved: () -> Any?,
    val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val current = Prefs.PrefsStore.getUserData()
        Prefs.PrefsStore.saveUserData(
            current.copy(
                name = nameInput.text.takeIf { it.isNotEmpty() }?.toString() ?: Prefs.PrefsStore.getUserData().name
            )
        )
        onSaved()
        dialog.dismiss()
    }
}

/*
 * Click handler for a gender dialog. If a radio button is checked, its label is saved as userLike
 * in the stored gender data. Then onDone runs and the dialog closes. showDialogAction is accepted
 * but not kept.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.chat.SwitchFunction0
import app.notifications.Prefs
import app.notifications.putObject

class SaveGenderClickListener(
    val genderGroup: RadioGroup,
    val rootView: View,
    showDialogAction: Any?,
    val onDone: SwitchFunction0,
    val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With nothing checked (NO_ID), the saved data stays unchanged, but onDone and dismiss
        // still run.
        genderGroup.checkedRadioButtonId.also { if (it != View.NO_ID) {
            val data = Prefs.PrefsStore.getGenderData().copy(
                userLike = rootView.findViewById<RadioButton>(it).text.toString()
            )
            val editor = Prefs.PrefsStore.preferences.edit()
            editor.putObject("GENDER_DATA", data)
            // apply writes in the background without blocking the click.
            editor.apply()
        } }
        onDone()
        dialog.dismiss()
    }
}

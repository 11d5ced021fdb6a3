/*
 * Submits the report dialog's form. It turns the checked radio button into a reason, locks the
 * dialog while the request runs, and sends reason, image URL, character name and message to the
 * report callable. When no Firebase user exists, it signs in anonymously first.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View

import android.widget.Toast
import com.nortalio.chat.R
import com.google.firebase.auth.FirebaseAuth

import databinding.ActivityReportBinding

import java.util.HashMap

/**
 * kind 0 submits a report: the args are binding, dialog, image URL, character name, message and
 * context.
 */
class ReportDialogClick(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only kind 0 does anything; other kinds return without effect.
        when (kind) {
            0 -> {
                val binding = first as ActivityReportBinding
                val dialog: Dialog = second as AlertDialog
                val imageUrl = third as String?
                val characterName = fourth as String?
                val message = fifth as String?
                val context = sixth as Context?
                val radioGroup = binding.radioGroup
                val confirmButton = binding.confirmBtn
                val string =
                    when (radioGroup.checkedRadioButtonId) {
                        R.id.radioButton -> "Harmful or dangerous"
                        R.id.radioButton3 -> "Something else"
                        else -> "Offensive or inappropriate"
                    }

                // Until the callback runs, the dialog cannot be cancelled and the confirm button
                // is disabled with empty text, so it cannot submit twice. The cancel button is
                // hidden and the spinner shows.
                dialog.setCancelable(false)
                confirmButton.isEnabled = false
                confirmButton.text = ""
                binding.canelBtn.visibility = View.INVISIBLE
                binding.progressBarUserSetting.visibility = View.VISIBLE

                // A null image URL, name or message is put as a null value, not left out.
                HashMap<String, String?>(4).apply {
                    put("reason", string)
                    put("imageUrl", imageUrl)
                    put("characterName", characterName)
                    put("message", message)
                }.let { data ->
                    // The dialog closes on either outcome, and a toast tells which.
                    val callback = { error: Exception? ->
                        dialog.dismiss()
                        if (context != null) Toast.makeText(context, if (error == null) R.string.report_sent else R.string.network_error_dialog_text, Toast.LENGTH_SHORT).show()
                    }
                    val firebaseAuth = FirebaseAuth.getInstance()
                    val currentUser = firebaseAuth.currentUser
                    if (currentUser != null) {
                        DialogUtils.callFunction(data, callback)
                    } else {
                        // If anonymous sign-in fails, its exception goes to callback, so the
                        // dialog still closes with the network error toast.
                        firebaseAuth.signInAnonymously()
                            .addOnSuccessListener { DialogUtils.callFunction(data, callback) }
                            .addOnFailureListener { callback(it) }
                    }
                }
            }
        }
        return
    }
}

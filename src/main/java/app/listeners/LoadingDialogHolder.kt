/*
 * Shows one non-cancelable full-screen loading dialog per holder. Its close button is wired to
 * DismissClickListener with this holder, the activity and callback.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity

import com.nortalio.chat.R

class LoadingDialogHolder {
    @JvmField
    var dialog: AlertDialog? = null

    @JvmField
    var isShown = false

    fun show(activity: FragmentActivity, callback: () -> Unit) {
        // Only code outside this class can clear isShown; while it stays true, show does nothing.
        if (isShown) return

        val view: View = activity.layoutInflater.inflate(R.layout.fullscreen_loading_dialog, null)
        val dialog = AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
            .setView(view)
            .create()
        this.dialog = dialog
        // Back presses do not close it.
        dialog?.setCancelable(false)

        val dismissButton = view.findViewById<AppCompatButton>(R.id.loading_close_button)
        dismissButton.setOnClickListener(DismissClickListener(this, activity, callback))

        val shown: Dialog? = this.dialog
        shown?.show()
        isShown = true
    }
}

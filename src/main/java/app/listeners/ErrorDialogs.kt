/*
 * Shows a cancelable error dialog with a close button and a reload button. Its texts switch to the
 * network wording when isNetworkError is set, and dismissal is reported through onDismiss.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity

import com.nortalio.chat.R

object ErrorDialogs {
    @JvmStatic
    fun show(
        activity: FragmentActivity,
        isNetworkError: Boolean,
        onReload: Function0<Unit>,
        onDismiss: Function0<Unit>
    ) {
        val view: View = activity.layoutInflater.inflate(R.layout.error_dialog_layout, null)
        val d: AlertDialog = AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
            .setView(view)
            .create()
        d.setCancelable(true)
        val closeButton = view.findViewById<ImageView>(R.id.close_button)
        val button = view.findViewById<AppCompatButton>(R.id.error_dialog_reload_button)
        val errorText = view.findViewById<TextView>(R.id.error_dialog_text)

        // When isNetworkError is false, the button and message keep the texts from the layout.
        if (isNetworkError) {
            button.text = activity.getString(R.string.network_error_dialog_reload_button)
            errorText.text = activity.getString(R.string.network_error_dialog_text)
        }

        closeButton.setOnClickListener(DialogDismissListener(d))
        button.setOnClickListener(FragmentClickListener(d, onReload, 0))
        d.show()
        // Set after show. Because the dialog is cancelable, it also fires on back presses, not
        // just on dismiss calls.
        d.setOnDismissListener(DismissCallbackListener(onDismiss))
    }
}

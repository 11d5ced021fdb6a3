package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** The one loading dialog the paywalls show while a purchase runs; `dialog` is unset until the first show. */
object LoadingDialog {
    lateinit var dialog: Dialog

    fun show(context: Context, onCancel: (() -> Unit)? = null) {
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(onCancel != null)
            setOnCancelListener { onCancel?.invoke() }
            show()
        }
    }
}

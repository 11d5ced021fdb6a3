/*
 * A one-argument callback whose behavior is picked by type. Type 0 shows a dialog with a close
 * button and an action button when the Boolean argument is false. Type 1 passes the argument to a
 * ValueSink. Type 2 sets hasIoError on a StorageState and ignores the argument. Any other type
 * stores the argument in a Ref.ObjectRef for the caller to read afterwards.
 */
package app.chat.callbacks

import android.app.AlertDialog
import android.app.Dialog
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import helpers.DialogActionClickListener
import helpers.DialogCloseClickListener
import kotlin.jvm.internal.Ref
import sinks.ValueSink
import v4.StorageState

class DialogCallbacks(
    val context: Any?,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(status: Any?) {
        when (type) {
            0 -> {
                val fragment = context as ChatFragment
                val shouldHide = status as Boolean
                
                // A true argument leaves the screen unchanged.
                if (!shouldHide) {
                    val activity = fragment.requireActivity()
                    val view = activity.layoutInflater.inflate(2131558483, null)
                    val dialog: Dialog = AlertDialog.Builder(activity, 2132082990).setView(view).create()
                    // Not cancelable, so the back key and taps outside do not dismiss it. Only the
                    // two button listeners attached below can act on it.
                    dialog.setCancelable(false)
                    val closeButton = view.findViewById<ImageView>(2131362460)
                    val actionButton = view.findViewById<AppCompatButton>(2131362037)
                    closeButton.setOnClickListener(DialogCloseClickListener(dialog, 0))
                    actionButton.setOnClickListener(DialogActionClickListener(dialog, 0))
                    dialog.show()
                }
            }
            1 -> {
                val collector = context as ValueSink
                collector.accept(status)
            }
            2 -> {
                val holder = context as StorageState
                holder.hasIoError = true
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val ref = context as Ref.ObjectRef<Any?>
                ref.element = status
            }
        }
    }
}

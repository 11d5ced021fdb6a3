/*
 * Function object whose status chooses between showing a dialog from a ChatFragment and forwarding
 * the argument. For status 0, transactionId must be a ChatFragment and p a Boolean. A true value
 * does nothing. A false value inflates a layout into an AlertDialog, makes it non-cancelable, and
 * wires its image and button to OnClickDispatcher and OnClickDispatcher2, each given the dialog.
 * Any other status passes p unchanged to a(). Every branch returns Unit.
 */
package app.chat

import android.app.AlertDialog
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import app.listeners.OnClickDispatcher
import app.listeners.OnClickDispatcher2
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment

class DialogFunction1(val transactionId: Any, val status: Int) :
    (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (status) {
            0 -> {
                (transactionId as ChatFragment).apply {
                    // A null or non-Boolean p makes this cast throw, so callers must always pass a
                    // real Boolean for status 0.
                    if (!(p as Boolean)) {
                        val activity = requireActivity()
                        val builder =
                            AlertDialog.Builder(
                                activity,
                                2132082990
                            )
                        val endpointPresent =
                            activity.layoutInflater
                                .inflate(2131558483, null)
                        val clientId =
                            builder.setView(endpointPresent).create()
                        // With cancelable off, back presses and outside taps do not dismiss the
                        // dialog; the two listeners below are each handed this dialog instance.
                        clientId.setCancelable(false)
                        val gpsProvider =
                            endpointPresent.findViewById<ImageView>(2131362460)
                        val subscribeModel =
                            endpointPresent.findViewById<AppCompatButton>(
                                2131362037
                            )
                        gpsProvider.setOnClickListener(
                            OnClickDispatcher(clientId, 0)
                        )
                        subscribeModel.setOnClickListener(
                            OnClickDispatcher2(clientId, 0)
                        )
                        // show() comes last, so both listeners are attached before the user can
                        // tap anything.
                        clientId.show()
                    }
                }
                Unit
            }

            else -> {
                (transactionId as P.H_2<Any?>).a(p)
                Unit
            }
        }
    }
}

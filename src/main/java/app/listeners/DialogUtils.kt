/*
 * Builds and shows the content report dialog, and sends finished reports to a Firebase callable
 * function. showReportDialog inflates the layout and checks that every required view exists. It
 * wires the cancel button to dismiss the dialog and the confirm button to ReportDialogClick, which
 * later calls callFunction with the collected fields. The callable name and region are fixed here.
 */
package app.listeners

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings

import com.nortalio.chat.R
import com.google.firebase.functions.FirebaseFunctions

import databinding.ActivityReportBinding

import java.util.HashMap

object DialogUtils {

    /** The callable that receives reports (its name is not in the app's code). */
    const val REPORT_FUNCTION = "sendReport"

    /**
     * Sends map through the Firebase Functions client for region us-central1. Both success and
     * failure end in callback (with null on success).
     */
    @JvmStatic
    fun callFunction(map: HashMap<*, *>, callback: (Exception?) -> Unit) {
        // getInstance with a region string selects the client for that region, and call sends map
        // as the callable's data.
        FirebaseFunctions.getInstance("us-central1").getHttpsCallable(REPORT_FUNCTION).call(map)
            .addOnSuccessListener { callback(null) }
            .addOnFailureListener { callback(it) }
    }

    /**
     * Views are checked one after another, and id is set to each ID just before its lookup. When a
     * check fails, id still names the view that was missing.
     */
    @JvmStatic
    fun showReportDialog(context: Context, imageUrl: String?, charName: String?, text: String?) {

        // Inflated with no parent and not attached, because the view becomes the dialog's content.
        val view: View = LayoutInflater.from(context).inflate(R.layout.activity_report, null, false)
        var id = R.id.canel_btn
        val button = ViewBindings.findChildViewById<View>(view,
            R.id.canel_btn,
        ) as AppCompatButton?
        if (button != null) {
            id = R.id.confirm_btn
            val button2 = ViewBindings.findChildViewById<View>(view,
                R.id.confirm_btn,
            ) as AppCompatButton?
            if (button2 != null) {
                id = R.id.progressBarUserSetting
                val progressBar = ViewBindings.findChildViewById<View>(view,
                    R.id.progressBarUserSetting,
                ) as ProgressBar?
                if (progressBar != null) {
                    id = R.id.radioButton
                    val radioButton = ViewBindings.findChildViewById<View>(view,
                        R.id.radioButton,
                    ) as RadioButton?
                    if (radioButton != null) {
                        id = R.id.radioButton2
                        val radioButton2 = ViewBindings.findChildViewById<View>(view,
                            R.id.radioButton2,
                        ) as RadioButton?
                        if (radioButton2 != null) {
                            id = R.id.radioButton3
                            val radioButton3 = ViewBindings.findChildViewById<View>(view,
                                R.id.radioButton3,
                            ) as RadioButton?
                            if (radioButton3 != null) {
                                id = R.id.radioGroup
                                val radioGroup = ViewBindings.findChildViewById<View>(view,
                                    R.id.radioGroup,
                                ) as RadioGroup?
                                if (radioGroup != null) {
                                    id = R.id.textView9
                                    if (ViewBindings.findChildViewById<View>(view,
                                            R.id.textView9,
                                        ) as TextView? != null
                                    ) {
                                        // The root must be a FrameLayout. The binding holds only
                                        // the buttons, progress bar and radio group, so the three
                                        // radio buttons and textView9 are checked for presence
                                        // only.
                                        val layout = view as FrameLayout
                                        val binding = ActivityReportBinding(
                                            layout,
                                            button,
                                            button2,
                                            progressBar,
                                            radioGroup
                                        )

                                        // The dialog uses the AppTheme_Dialog style, and the
                                        // inflated layout is its whole content.
                                        val dialog: Dialog = AlertDialog.Builder(
                                            context,
                                            R.style.AppTheme_Dialog
                                        )
                                            .setView(layout).create()

                                        // OnClickDispatcher2 with kind 0 dismisses the dialog, so
                                        // cancel closes it without sending anything.
                                        button.setOnClickListener(
                                            OnClickDispatcher2(
                                                dialog,
                                                0
                                            )
                                        )
                                        // ReportDialogClick kind 0 reads its six arguments in
                                        // exactly this order: binding, dialog, image URL,
                                        // character name, text, context. They must not be
                                        // reordered.
                                        button2.setOnClickListener(
                                            ReportDialogClick(
                                                binding,
                                                dialog,
                                                imageUrl,
                                                charName,
                                                text,
                                                context,
                                                0
                                            )
                                        )

                                        // Nothing is sent here; the report leaves only when
                                        // confirm is clicked.
                                        dialog.show()
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if radioButton2 is absent, the
        // checks stop there with id equal to R.id.radioButton2, and the message gives that
        // resource's name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}

package app.listeners

import C.C0_2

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
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import databinding.ActivityReportBinding

import java.util.HashMap
import java.util.concurrent.Executor

object DialogUtils {

    /**
     * Sends map through the Firebase Functions client for region us-central1. Both success and
     * failure end in callback.
     */
    @JvmStatic
    fun callFunction(map: HashMap<*, *>, callback: B.x_2) {
        val providerInstalled: TaskCompletionSource<Void> = b9.i_2.i
        val app = s8.f_2.d()
        // Throws with these messages if FirebaseApp is not initialized or the Functions component
        // is absent.
        Preconditions.checkNotNull(app, "You must call FirebaseApp.initializeApp first.")
        Preconditions.checkNotNull("us-central1")
        val component = app.b(b9.m_2::class.java)
        Preconditions.checkNotNull(component, "Functions component does not exist.")
        // One functions instance per region, created on first use.
        val functions: b9.i_2 = synchronized(component) {
            // Lookup and insert happen under the component lock, so two concurrent first calls
            // cannot create two instances.
            var instance = component.b.get("us-central1") as b9.i_2?
            if (instance == null) {
                instance = component.a.a()
                component.b.put("us-central1", instance)
            }
            instance
        }
        val options = b9.p_2()
        options.a = b9.p_2.b
        // The call waits for this task to complete, then runs each continuation on the functions
        // executor.
        val task: Task<Void> = b9.i_2.i.task
        val executor: Executor = functions.a
        // Each continuation starts only after the previous task completes; map is handed to the
        // second step.
        val result = task.continueWithTask(executor, Z5.a_2(functions, options))
            .continueWithTask(executor, b9.e_2(functions, map, options))
        val onSuccess = C0_2(callback, 1)
        // Success goes through C0_2 and failure through B1.e_2, and both reach the same callback.
        result.addOnSuccessListener(B1.d_2(onSuccess)).addOnFailureListener(B1.e_2(callback))
    }

    /**
     * Inflates the report layout and checks that every required view exists. It then shows a
     * dialog whose confirm button submits the report.
     */
    @JvmStatic
    fun showReportDialog(context: Context, imageUrl: String?, charName: String?, text: String?) {

        val view: View = LayoutInflater.from(context).inflate(R.layout.activity_report, null, false)
        // id always holds the view currently being checked, so the exception names the first
        // missing one.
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
                                    // textView9 is only checked for presence and is not kept in
                                    // the binding.
                                    if (ViewBindings.findChildViewById<View>(view,
                                            R.id.textView9,
                                        ) as TextView? != null
                                    ) {
                                        // The root of activity_report must be a FrameLayout, or
                                        // the cast throws ClassCastException.
                                        val layout = view as FrameLayout
                                        val binding = ActivityReportBinding(
                                            layout,
                                            button,
                                            button2,
                                            progressBar,
                                            radioGroup
                                        )

                                        val dialog: Dialog = AlertDialog.Builder(
                                            context,
                                            R.style.AppTheme_Dialog
                                        )
                                            .setView(layout).create()

                                        // Cancel only dismisses the dialog. Confirm needs the six
                                        // arguments in exactly the order ReportDialogClick kind 0
                                        // reads them.
                                        button.setOnClickListener(
                                            OnClickDispatcher2(
                                                dialog,
                                                0
                                            )
                                        )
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
        // Reached only when a lookup returned null; getResourceName turns id into a readable name
        // for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}

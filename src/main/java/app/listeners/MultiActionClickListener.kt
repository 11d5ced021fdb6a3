/*
 * Handles one click by running the action chosen by actionKind, casting target per branch. It
 * dismisses a dialog, toggles password masking on a holder's field, passes the view to q90.a or
 * t1_2.b, or opens the premium offering from the settings fragment's activity.
 */
package app.listeners

import android.app.AlertDialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.zipoapps.premiumhelper.PremiumHelper
import yads.q90
import yads.t1_2

class MultiActionClickListener(
    val target: Any?,
    val actionKind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionKind) {
            0 -> (target as AlertDialog).dismiss()

            1 -> {
                val holder = target as Y7.u_2
                // Toggle the password mask and keep the cursor where it was
                holder.f?.also { field ->
                    val pos = field.selectionEnd
                    if (field.transformationMethod is PasswordTransformationMethod) {
                        // A null transformation shows plain text, and the password method masks it
                        // again.
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, so restoring is skipped.
                    // holder.q() runs either way.
                    if (pos >= 0) field.setSelection(pos)
                    holder.q()
                }
            }

            2 -> {
                q90.a(target as Function1<*, *>, v)
            }

            3 -> {
                t1_2.b(target as t1_2, v)
            }

            else -> {
                (target as SettingsFragment).requireActivity().also { activity -> PremiumHelper.getInstance().showPremiumOffering(activity, "settings_screen") }
            }
        }
    }
}

/*
 * Handles one click by running the action chosen by actionKind, casting listener to the type that
 * branch needs, so a listener of another type throws ClassCastException. Kinds 0, 1 and 3 dismiss
 * a dialog or pass the click to static helpers. Kind 2 sets the config source in the secret
 * settings screen. Any other kind, negative ones included, opens the premium offering from the
 * settings fragment's activity.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.U_2
import com.nortalio.chat.presentation.ui.fragments.settings.SettingsFragment
import com.applovin.impl.r_2
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import com.zipoapps.premiumhelper.b_2
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.zipoapps.premiumhelper.ui.settings.secret.d_2
import com.zipoapps.premiumhelper.ui.settings.secret.g_2

class DebugActionClickListener(
    val listener: View.OnCreateContextMenuListener,
    val actionKind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionKind) {
            0 -> (listener as AlertDialog).dismiss()

            1 -> {
                IntegrationInspectorActivity.d(listener as IntegrationInspectorActivity, v)
            }

            2 -> {
                val activity = listener as PhSecretSettingsActivity
                // The value held in activity.c must be a d_2 here, or the cast throws.
                val vm = activity.c.value as d_2
                // The checked toggle button picks the config source
                val source = when (activity.d_4.i.checkedButtonId) {
                    2131362048 -> d_2.a_2.Firebase
                    else -> d_2.a_2.Toto
                }
                when (source) {
                    // The Toto path passes g_2(vm, null) to Ye.i_2.c and never touches vm.b.
                    d_2.a_2.Toto -> Ye.i_2.c(U_2.a(vm), gf.b_2.d, null, g_2(vm, null), 2)

                    d_2.a_2.Firebase -> {
                        val state = vm.b
                        // Swap the state atomically, retrying until it sticks
                        do {
                            // Each pass re-reads state.value, so the loop ends only when d accepts
                            // the swap from the value just read.
                            val current = state.value
                        } while (!state.d(current, d_2.b_2.b_3(d_2.a_2.Firebase)))
                        // Only after the state holds Firebase is a complete-listener wrapping
                        // callback attached to the task from remoteConfig.a().
                        val config = b_2.a_2.a().j_4
                        val callback = C3.y_2(vm, 2)
                        val remoteConfig = config.a.a
                        remoteConfig.a().addOnCompleteListener(Bb.b_2(callback))
                    }
                }
            }

            3 -> {
                r_2.b(listener as r_2, v)
            }

            else -> {
                (listener as SettingsFragment).requireActivity().also { activity -> com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "settings_screen") }
            }
        }
    }
}

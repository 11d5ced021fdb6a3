/*
 * Handles one click by running the action chosen by actionKind, casting listener to the type each
 * branch needs. Kind 0 dismisses a dialog, 1 navigates back from the gallery and 2 updates state
 * reached through the activity's c(). Kind 3 resets offer settings in the secret settings screen,
 * and any other kind passes the view to o1_2.a.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.applovin.impl.o1_2
import com.zipoapps.premiumhelper.b_2
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

class MiscActionClickListener(
    val listener: View.OnCreateContextMenuListener,
    val actionKind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionKind) {
            0 -> (listener as AlertDialog).dismiss()

            1 -> {
                (listener as NewGalleryFragment).navigateBack()
            }

            2 -> {
                val activity = listener as Rb.e_2
                val vm = activity.c()
                var old: Any?
                // Swap the state atomically, retrying until it sticks
                do {
                    old = vm.j.value
                } while (!vm.j.d(old, Rb.p_2.a(old as Rb.p_2, true, false, false, false, true, false, false)))
            }

            3 -> {
                val context = listener as PhSecretSettingsActivity
                val instance = b_2.a_2.a()
                val config = instance.j_4

                // Outside debug mode, the branch shows a long toast, calls instance.J.b and
                // returns before any config value changes.
                if (!config.b.isDebugMode()) {
                    Toast.makeText(context, context.getString(2132017706), Toast.LENGTH_LONG).show()
                    instance.J.b(context, "PhSecretActivity")
                    return
                }

                // Reset the one-time offer state, using test SKUs when none is set
                val originalNumber = config.f(vb.d_2.P) as Int?
                config.m(vb.d_2.P, 0)
                // The stored N value must be a non-null String here. The test pair is written only
                // when it is empty, so an existing id is kept.
                val originalId = config.f(vb.d_2.N) as String
                if (originalId.isEmpty()) {
                    config.m(vb.d_2.N, "test_premium_v1_trial_7d_yearly")
                    config.m(vb.d_2.O, "test_premium_v1_trial_7d")
                }

                // J.b is called on this path too, before the launch that gets the saved values.
                instance.J.b(context, "PhSecretActivity")
                Ye.i_2.c(Ye.l0_2.b, gf.b_2.d, null, Vb.g_2(config, originalNumber, originalId, null), 2)
            }

            else -> {
                o1_2.a(listener as o1_2, v)
            }
        }
    }
}

/*
 * Handles clicks for several screens from one class: the type given at construction picks the
 * action, and obj is cast to the matching screen or state holder. The wrong obj for a type throws
 * ClassCastException on the click.
 */
package app.ui

import J0.n_2
import Rb.p_2
import android.view.View
import android.widget.Toast
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

class MultiClickListener(
    @JvmField val obj: Any,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {

            0 -> {
                n_2.t(obj as GalleryImageFragment).p()
            }

            1 -> {
                val activity = (obj as NewGalleryFragment).requireActivity()
                // The string passed names where the offering was shown from.
                com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "new_gallery_screen")
            }

            2 -> {
                val stateFlow = (obj as Rb.e_2).c().j
                // Retry until the compare-and-set of the new state succeeds
                while (true) {
                    val old = stateFlow.value
                    // Builds a new state from the old one with the listed flags. Only a
                    // compare-and-set against the exact value read is written, so concurrent
                    // updates are not lost.
                    val updated = p_2.a(old as p_2, true, true, true, true, false, true, true)
                    if (stateFlow.d(old, updated)) break
                }
            }

            else -> {
                // Any type other than 0 to 2 lands here. It stores the source in memory and
                // persists its a under "forcedConfigSource"; a toast duration of 0 is
                // Toast.LENGTH_SHORT.
                val activity = obj as PhSecretSettingsActivity
                val configHolder = com.zipoapps.premiumhelper.b_2.a_2.a().j_4
                val source = zb.f_2.b_2.b
                configHolder.j = source
                configHolder.d.n("forcedConfigSource", source.a)
                Toast.makeText(activity, "Disabled forcing config source.", 0).show()
            }
        }
    }
}

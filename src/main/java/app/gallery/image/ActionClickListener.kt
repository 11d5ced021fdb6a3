/*
 * Runs one of four click actions, chosen by the integer given at construction. The stored object
 * is cast to the type that branch expects on each click, so a mismatched object and number pair
 * fails with ClassCastException only when the view is tapped.
 */
package app.gallery.image

import C8.B_2
import android.view.View
import android.widget.Toast
import com.nortalio.chat.presentation.ui.fragments.gallery_image.GalleryImageFragment
import com.nortalio.chat.presentation.ui.fragments.newgallery.NewGalleryFragment
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import options.OptionsScreen

internal class ActionClickListener(private val obje: Any, private val checkQuick:Int): View.OnClickListener{
    override fun onClick(p0: View?) {
        val fragment = obje
        when (checkQuick) {
            0 -> {
                // Branch 0 passes the GalleryImageFragment to B_2.x and calls p on the result.
                B_2.x(fragment as GalleryImageFragment).p()
            }

            1 -> {
                val activity = (fragment as NewGalleryFragment).requireActivity()
                // The second argument names the screen the premium offering is shown from.
                com.zipoapps.premiumhelper.PremiumHelper.getInstance().showPremiumOffering(activity, "new_gallery_screen")
            }

            2 -> {
                val event = (fragment as OptionsScreen).viewModel.uiState
                // This is a compare-and-set retry loop: if another writer replaces uiState between
                // the read and the swap, compareAndSet fails and the copy is rebuilt from the
                // newer value.
                while (true) {
                    val onboardingViewModel = event.value
                    if (event.compareAndSet(
                            onboardingViewModel,
                            onboardingViewModel.copy(
                                true,
                                true,
                                true,
                                true,
                                false,
                                true,
                                true
                            )
                        )
                    ) break
                }
            }
            else -> {
                val activity = fragment as PhSecretSettingsActivity
                // Any value other than 0, 1 or 2 lands here.
                val configuration = com.zipoapps.premiumhelper.b_2.a_2.a().j_4
                val source = zb.f_2.b_2.b
                configuration.j = source
                // The chosen source is stored in j and also saved under "forcedConfigSource"
                // through d.n, using the source's field a.
                configuration.d.n("forcedConfigSource", source.a)

                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Disabled forcing config source.", 0).show()
            }
        }
    }
}

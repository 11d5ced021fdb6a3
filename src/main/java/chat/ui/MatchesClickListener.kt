/*
 * Dispatches a click by kind: kind 0 shows the premium offering from the hosting activity tagged
 * matches_screen, kind 1 marks only the third option as selected, and any other kind acts on a
 * menu position.
 */
package chat.ui

import android.view.View
import com.nortalio.chat.presentation.ui.fragments.matches.MatchesFragment
import app.databinding.FragmentHasToBeBinding

class MatchesClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> run {
                target as MatchesFragment
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when the click arrives.
                target.requireActivity().run {
                    com.zipoapps.premiumhelper.PremiumHelper
                        .getInstance()
                        .showPremiumOffering(this, "matches_screen")
                }
            }
            1 -> run {
                target as FragmentHasToBeBinding
                target.firstOption.isSelected = false
                target.secondOption.isSelected = false
                target.thirdOption.isSelected = true
            }
            else -> run {
                target as androidx.media3.ui.c_2.f_2
                val i = target.bindingAdapterPosition
                val anchor = target.`this$0`.A
                val outputDirectory = target.`this$0`
                // Position 0 and 1 open a sub menu anchored to the same view, anything else closes the popup
                when (i) {
                    // anchor is asserted non-null here, so a null target.this$0.A throws only for
                    // positions 0 and 1.
                    0 -> outputDirectory.e(outputDirectory.h, anchor!!)
                    1 -> outputDirectory.e(outputDirectory.j, anchor!!)
                    else -> outputDirectory.l.dismiss()
                }
            }
        }
    }
}

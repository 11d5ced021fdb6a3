package toolbar

import android.view.View
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.toolbar.ToolbarNestedFragment

/** The toolbar's taps: kind 0 the ruby counter opens the rubies screen, kind 1 the menu opens settings, kind 2 the present the paywall. */
class ToolbarClickListener(private val fragment: ToolbarNestedFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.findNavController().navigate(R.id.rubiesFragment)
            1 -> fragment.findNavController().navigate(R.id.settingsFragment)
            else -> (fragment.requireActivity() as MainActivity).openPremium()
        }
    }
}

package toolbar

import android.view.View
import androidx.navigation.fragment.findNavController
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import com.nortalio.chat.presentation.ui.fragments.toolbar.ToolbarNestedFragment

/** The toolbar's taps: kind 0 the ruby counter and 2 the present open the paywall; kind 1 the menu opens settings. */
class ToolbarClickListener(private val fragment: ToolbarNestedFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> fragment.findNavController().navigate(R.id.settingsFragment)
            else -> (fragment.requireActivity() as MainActivity).openPremium()
        }
    }
}

package ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import paywall.PaywallWindowActions
import statusbar.setStatusBarColor

object UiUtils {
    /** The paywall's status bar: the screen background colour. */
    fun applyWindowStyle(fragment: Fragment) =
        setStatusBarColor(fragment.requireActivity(), ContextCompat.getColor(fragment.requireContext(), R.color.mainBackgroundColor), false)

    /** A paywall shows full screen: no bottom navigation. */
    fun withActivity(fragment: Fragment, action: PaywallWindowActions) {
        if (action == PaywallWindowActions.FRAGMENT2_START) (fragment.activity as? MainActivity)?.setBottomBarVisible(false)
    }
}

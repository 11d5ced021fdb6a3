package ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.nortalio.chat.R
import com.nortalio.chat.presentation.ui.MainActivity
import paywall.PaywallWindowActions
import statusbar.setStatusBarColor
import kotlin.math.roundToInt

object UiUtils {
    /** The paywall's status bar: the screen background colour. */
    fun applyWindowStyle(fragment: Fragment) =
        setStatusBarColor(fragment.requireActivity(), ContextCompat.getColor(fragment.requireContext(), R.color.mainBackgroundColor), false)

    /** A paywall shows full screen: no bottom navigation. */
    fun withActivity(fragment: Fragment, action: PaywallWindowActions) {
        when (action) {
            PaywallWindowActions.FRAGMENT2_START, PaywallWindowActions.FRAGMENT12_START,
            PaywallWindowActions.FRAGMENT12_VIEWS_READY -> (fragment.activity as? MainActivity)?.setBottomBarVisible(false)
        }
    }

    /**
     * The percent an offer saves: its price per period (as shown, e.g. "4.99" or "1,234.56") against the full price of
     * that period, e.g. 4.99 against 9.99 gives 50.
     */
    fun discountText(pricePerPeriod: String, fullPrice: Double): Int =
        ((1 - pricePerPeriod.replace(",", "").toDouble() / fullPrice) * 100).roundToInt()
}

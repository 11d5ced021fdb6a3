package premium

import androidx.fragment.app.Fragment
import dialogs.LoadingDialog

/** What a paywall does when it comes back on screen for a user who is premium now. */
object BillingHelper {
    /** The purchase ended while the paywall was away: its loading dialog, still over this screen, closes and the paywall reloads. */
    fun onResume(fragment: Fragment, reload: () -> Unit) {
        runCatching { LoadingDialog.dialog }.getOrNull()
            ?.takeIf { it.isShowing && it.ownerActivity === fragment.activity }
            ?.dismiss()
        reload()
    }
}

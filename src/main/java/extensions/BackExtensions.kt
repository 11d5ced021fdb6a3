package extensions

import androidx.navigation.fragment.findNavController
import app.notifications.onBackPressed
import billing.BaseBillingFragment

/** Back leaves this paywall screen (its destination [screenId]); where it is not on the back stack, the paywall closes. */
fun BaseBillingFragment<*>.setupBack(screenId: Int) = onBackPressed {
    if (!findNavController().popBackStack(screenId, true)) closePaywall()
}

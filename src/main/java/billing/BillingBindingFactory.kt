/*
 * Exposes BillingBinding::inflate as a function value fitting BaseBillingFragment's inflate
 * constructor parameter.
 */
package billing

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.BillingBinding

/** The general paywall's binding inflater. */
object BillingBindingFactory {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> BillingBinding = BillingBinding::inflate
}

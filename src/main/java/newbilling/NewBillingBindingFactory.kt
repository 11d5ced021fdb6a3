/*
 * Holds NewBillingBinding::inflate as a function value that takes the inflater, the parent and the
 * attach flag.
 */
package newbilling

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.NewBillingBinding

/** The new paywall's binding inflater. */
object NewBillingBindingFactory {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> NewBillingBinding = NewBillingBinding::inflate
}

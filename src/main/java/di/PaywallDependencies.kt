package di

import android.content.Context
import com.nortalio.chat.presentation.utils.PaywallArgs
import dagger.hilt.android.EntryPointAccessors

/** What the unblur paywall takes from the application: its image is blurred and overlaid, and the paywall flow. */
class PaywallDependencies(private val entryPoint: BillingEntryPoint) {
    fun blur() = true
    fun overlay() = true
    fun paywallPresenter(): PaywallArgs = entryPoint.paywallArgs()

    companion object {
        fun from(context: Context) =
            PaywallDependencies(EntryPointAccessors.fromApplication(context, BillingEntryPoint::class.java))
    }
}

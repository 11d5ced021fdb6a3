package di

import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** What the paywalls take from the application: the paywall each flow opens. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BillingEntryPoint {
    fun getPaywall(): PaywallArgs = PaywallArgs(R.id.billingFragment1)
    fun getPays(): PaywallArgs = getPaywall()
    fun getAnalytics(): PaywallArgs = getPaywall()
}

/*
 * Exposes paywall dependencies through a Hilt entry point on the singleton component, with every
 * method given a body. Six paywall methods resolve through getPaywall to PaywallArgs for
 * billingFragment1, the billing and analytics methods return the PremiumHelper and EventLogger
 * singletons, and remote config comes from getConfig.
 */
package di

import analytics.EventLogger
import app.config.getConfig
import billing.BillingViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.ViewModelFactory
import javax.inject.Provider
import com.nortalio.chat.R
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.Preferences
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
    fun paywallArgs(): PaywallArgs = getPaywall()
    fun providePaywallConfig(): PaywallArgs = getPaywall()
    fun providePaywallHelper(): PaywallArgs = getPaywall()
    fun provideRemoteConfig(): FirebaseRemoteConfig = getConfig()
    /**
     * Each call builds a new factory whose single entry creates a fresh BillingViewModel per
     * request.
     */
    fun provideViewModelFactory(): ViewModelFactory =
        ViewModelFactory(mapOf(BillingViewModel::class.java to Provider { BillingViewModel() }))
    /** The screen and the flow the onboarding's paywalls report and go on in (the graph's "onboarding" source). */
    fun provideScreen(): String = "onboarding"
    /**
     * The flow name is the same string as the screen.
     */
    fun provideFlowName(): String = "onboarding"
    fun billingHelper(): PremiumHelper = PremiumHelper.getInstance()
    fun analytics(): EventLogger = EventLogger.getInstance()
    fun billingService(): PremiumHelper = billingHelper()
    fun billingRepository(): PremiumHelper = billingHelper()
    /**
     * Reads the preferences of the PremiumHelper instance that billingHelper returns.
     */
    fun preferences(): Preferences = billingHelper().preferences
    fun analyticsService(): EventLogger = analytics()
}

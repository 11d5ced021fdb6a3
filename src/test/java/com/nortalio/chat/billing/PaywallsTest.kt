/*
 * Drives the paywall screens through real navigation, as a returning unpaid user, checking the
 * plans, purchase, restore, close and skip paths. startReturningUser sets prefs so the splash
 * opens the start paywall and stores the nav host. go, view and assertUnpaidAfter then use that
 * host to wait for each destination, bind its layout and click. Every purchase or restore is
 * expected to end in a toast and no active purchase. The second test also checks where close and
 * skip lead, and that the special offer's first-open time is kept across openings.
 */
package com.nortalio.chat.billing

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import billing.BillingViewModel
import databinding.FragmentBillingOffer1Binding
import databinding.FragmentBillingOffer2Binding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.notifications.Prefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.nortalio.chat.R
import com.nortalio.chat.StartTest
import com.nortalio.chat.StartTest.Companion.waitFor
import com.nortalio.chat.databinding.FragmentSettingsBinding
import com.nortalio.chat.presentation.ui.MainActivity
import com.zipoapps.premiumhelper.PremiumHelper
import databinding.BillingBinding
import databinding.BillingPaywall1Binding
import databinding.FragmentFirstPaywallBinding
import databinding.FragmentOnboardingBilling2Binding
import databinding.FragmentUnBlurBillingBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The paywalls from their entry points: plans shown, buying and restoring answer "not paid", close/skip go on. */
@RunWith(RobolectricTestRunner::class)
class PaywallsTest {

    /**
     * Resets app state after each test, since Prefs and the premium helper outlive a single test.
     */
    @After
    fun reset() = StartTest.freshStart()

    /**
     * Set only by startReturningUser; reading nav or view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment
    private val nav get() = host.navController
    /**
     * Resolved on each access, so it always follows the current destination; the `!!` throws while
     * no fragment is primary.
     */
    private val view get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** A returning, unpaid user: the splash opens the start paywall. */
    private fun startReturningUser(): MainActivity {
        // The partner id and accepted policy make the splash treat the user as returning, so it
        // routes to billingFragment1.
        Prefs.preferences.edit().putInt("ID_ONBOARDING_PARTNER", 1000000).putBoolean("ACCEPT_PRIVACY_POLICY", true).commit()
        val activity = StartTest.launch().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // The destination changes before the fragment's view exists, so both are waited for before
        // binding.
        waitFor { nav.currentDestination!!.id == R.id.billingFragment1 && host.childFragmentManager.primaryNavigationFragment?.view != null }
        assertEquals(R.id.billingFragment1, nav.currentDestination!!.id)
        return activity
    }

    private fun go(id: Int) {
        // Same wait as startReturningUser; the assert gives a clear failure if the wait gave up on
        // another destination.
        waitFor { nav.currentDestination!!.id == id && host.childFragmentManager.primaryNavigationFragment?.view != null }
        assertEquals(id, nav.currentDestination!!.id)
    }

    private fun assertUnpaidAfter(expectedToast: String, click: () -> Unit) {
        // Cleared first so a toast left from an earlier click cannot satisfy the wait.
        ShadowToast.reset()
        click()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast())
        // Each purchase or restore must end unpaid, not just show the toast.
        assertFalse(PremiumHelper.getInstance().hasActivePurchase())
    }

    @Test
    fun eachPaywallOpensAndBuyingOrRestoringLeavesTheUserUnpaid() {
        val activity = startReturningUser()
        val failed = activity.getString(R.string.generic_purchase_failed)
        // Start paywall: the plans show the layout's own text; choosing one marks it, restoring finds nothing.
        val start = BillingPaywall1Binding.bind(view)
        // Choosing a plan only marks its radio button; no purchase starts.
        start.viewYearly.clickArea.performClick()
        assertEquals(true, start.viewYearly.optionRadioButton.isChecked)
        // On this design the timer view is the restore control.
        assertUnpaidAfter("No purchases to restore") { start.tvPaywallTimer.performClick() }

        // Settings' premium banner opens the premium paywall; each plan's purchase fails and nothing unlocks.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.settingsFragment
        go(R.id.settingsFragment)
        FragmentSettingsBinding.bind(view).premiumBanner.performClick()
        go(R.id.premiumFragment)
        val premium = BillingBinding.bind(view)
        // Each of the four plans is bought in turn, and each failure must leave the screen in
        // place (checked on the next line).
        for (button in listOf(premium.subscribeButton, premium.upper99Button, premium.upper52Button, premium.downloadEndButton)) {
            assertUnpaidAfter(failed) { button.performClick() }
        }
        assertEquals(R.id.premiumFragment, nav.currentDestination!!.id)

        // The onboarding paywall after the name step.
        nav.navigate(R.id.paywallFragment)
        go(R.id.paywallFragment)
        val onboarding = FragmentFirstPaywallBinding.bind(view)
        assertUnpaidAfter(failed) { onboarding.btnMakePurchaseBilling.performClick() }
        assertUnpaidAfter("No purchases to restore") { onboarding.btnRestore.performClick() }
        assertEquals(R.id.paywallFragment, nav.currentDestination!!.id)
        // The other first onboarding paywall designs.
        for ((id, restore) in listOf(R.id.onboardingBillingFragment10 to R.id.btnRestore,
                R.id.onboardingBillingFragment4 to R.id.tvRestore, R.id.onboardingBillingFragment13 to R.id.tvRestore)) {
            nav.navigate(id)
            go(id)
            assertUnpaidAfter(failed) { view.findViewById<View>(R.id.btnMakePurchaseBilling).performClick() }
            assertUnpaidAfter("No purchases to restore") { view.findViewById<View>(restore).performClick() }
        }

        // The special offers: every plan's purchase leaves the user unpaid and on the offer.
        for ((id, bind) in listOf(R.id.billingFragmentOffer1 to { v: View -> FragmentBillingOffer1Binding.bind(v).run { listOf(btnContinue, layStart.layContainer, viewYearly.layContainer) } },
                R.id.billingFragmentOffer2 to { v: View -> FragmentBillingOffer2Binding.bind(v).run { listOf(btnContinue, layStart.layContainer, viewYearly.layContainer) } })) {
            nav.navigate(id)
            go(id)
            for (button in bind(view)) {
                button.performClick()
                // Offers show no toast, so the click is taken as done once the billing history has
                // nothing pending.
                waitFor { !billing(activity).history.hasPending() }
                assertFalse(PremiumHelper.getInstance().hasActivePurchase())
                assertEquals(id, nav.currentDestination!!.id)
            }
        }
        // The start paywall's other designs restore nothing; the unblur paywall's purchase fails.
        for (id in listOf(R.id.billingFragment2, R.id.billingFragment3)) {
            nav.navigate(id)
            go(id)
            assertUnpaidAfter("No purchases to restore") { view.findViewById<View>(R.id.tvPaywallTimer).performClick() }
        }
        nav.navigate(R.id.unBlurBillingFragment)
        go(R.id.unBlurBillingFragment)
        assertUnpaidAfter(failed) { FragmentUnBlurBillingBinding.bind(view).continueBtn.performClick() }
    }

    /**
     * ViewModelProvider scoped to the activity returns the same BillingViewModel on every call for
     * that activity.
     */
    private fun billing(activity: MainActivity) = ViewModelProvider(activity)[BillingViewModel::class.java]

    @Test
    fun closeAndSkipGoOnWhereTheFlowContinues() {
        val activity = startReturningUser()
        // Closing the start paywall goes on to the main screen, with no way back to the splash.
        BillingPaywall1Binding.bind(view).ivPaywallPricingClose.performClick()
        go(R.id.swipingFragment)
        // getBackStackEntry throws IllegalArgumentException when the splash is absent; runCatching
        // turns that into null.
        assertNull(runCatching { nav.getBackStackEntry(R.id.splashFragment) }.getOrNull())

        // The premium paywall closes back to the screen that opened it.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.settingsFragment
        go(R.id.settingsFragment)
        FragmentSettingsBinding.bind(view).premiumBanner.performClick()
        go(R.id.premiumFragment)
        BillingBinding.bind(view).closeButton.performClick()
        // Close pops back to settings, the screen that opened the premium paywall.
        go(R.id.settingsFragment)

        // Skipping or closing the first onboarding paywall continues the onboarding (flow type 1: "has to be").
        nav.navigate(R.id.paywallFragment)
        go(R.id.paywallFragment)
        FragmentFirstPaywallBinding.bind(view).btnSkip.performClick()
        go(R.id.hasToBeFragment)
        // Each design's close or skip control is paired with it; every one must land on
        // hasToBeFragment.
        for ((id, skip) in listOf(R.id.onboardingBillingFragment10 to R.id.btnClose,
                R.id.onboardingBillingFragment4 to R.id.tvSkip, R.id.onboardingBillingFragment13 to R.id.tvSkip)) {
            nav.navigate(id)
            go(id)
            view.findViewById<View>(skip).performClick()
            go(R.id.hasToBeFragment)
        }
        // The second onboarding paywall, two steps on; buying and restoring answer not paid, close goes on (notification step).
        view.findViewById<View>(R.id.btnContinue).performClick()
        go(R.id.likeLanveVikFragment)
        view.findViewById<View>(R.id.btnContinue).performClick()
        go(R.id.subscriptionFragment)
        val second = FragmentOnboardingBilling2Binding.bind(view)
        assertUnpaidAfter(activity.getString(R.string.generic_purchase_failed)) { second.btnMakePurchaseBilling.performClick() }
        assertUnpaidAfter("No purchases to restore") { second.tvRestorePurchases.performClick() }
        second.btnClose.performClick()
        go(R.id.onboardingNotificationFragment)

        // The special offer counts from its first opening (an hour ago here), kept across openings; close goes back.
        val hourAgo = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() - 3_600_000))
        Prefs.putString("FIRST_OPEN_SPECIAL_OFFER_TIME", hourAgo)
        nav.navigate(R.id.billingFragmentOffer1)
        go(R.id.billingFragmentOffer1)
        // A negative value is treated here as not yet computed, so the test waits until it is set.
        waitFor { billing(activity).offerTimeLeft.value >= 0 }
        // Milliseconds left divided by 60,000 gives minutes. A 24-hour offer opened an hour ago
        // leaves 23 × 60 = 1380 minutes, and a 1-minute tolerance covers the time spent waiting.
        assertEquals(23 * 60.0, billing(activity).offerTimeLeft.value / 60_000.0, 1.0)
        FragmentBillingOffer1Binding.bind(view).btnClose.performClick()
        go(R.id.onboardingNotificationFragment)
        nav.navigate(R.id.unBlurBillingFragment)
        go(R.id.unBlurBillingFragment)
        // Tapping paywallTv on the unblur paywall returns to the onboarding notification step.
        FragmentUnBlurBillingBinding.bind(view).paywallTv.performClick()
        go(R.id.onboardingNotificationFragment)
        // Reopening the offers must not overwrite the first-open time.
        assertEquals(hourAgo, Prefs.sharedPrefs.getString("FIRST_OPEN_SPECIAL_OFFER_TIME", null))
    }
}

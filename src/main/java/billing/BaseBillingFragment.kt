package billing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import analytics.EventLogger
import app.notifications.Prefs
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import com.apphud.sdk.managers.subscriptionPeriod
import com.nortalio.chat.R
import com.nortalio.chat.presentation.utils.PaywallArgs
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.Preferences
import dialogs.LoadingDialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import products.Offering

/**
 * The paywall screens' common part: the binding, where the paywall was opened from, the Apphud paywall shown, and
 * the purchase and restore flows. A purchase counts only when PremiumHelper then reports an active purchase.
 */
abstract class BaseBillingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : Fragment() {

    private var bindingOrNull: VB? = null
    val binding: VB get() = bindingOrNull!!
    protected val _binding: VB get() = binding
    val viewBinding: VB get() = binding
    fun requireBinding(): VB = binding

    var paywallId = ""
    var placementId = ""
    var paywallName = ""
    var paywallPlacement = ""
    var paywallSource = ""
    val sourceName: String get() = paywallSource
    var pays: PaywallArgs? = null

    /** The Apphud paywall shown, when one with this screen's identifier is configured. */
    var loadedPaywall: ApphudPaywall? = null
    val paywallIdent: ApphudPaywall? get() = loadedPaywall
    val shownPaywall: ApphudPaywall? get() = loadedPaywall
    val activePaywall: ApphudPaywall? get() = loadedPaywall
    var blur = false
    var overlay = false
    var billingHelper: PremiumHelper = PremiumHelper.getInstance()
    var billingService: PremiumHelper = PremiumHelper.getInstance()
    var billingRepository: PremiumHelper = PremiumHelper.getInstance()
    var preferences: Preferences = PremiumHelper.getInstance().preferences
    var analyticsService: EventLogger = EventLogger.getInstance()
    protected val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = finish()
    }

    /** Set when a purchase or restore leaves the user premium; screens that observe billing then close. */
    val isPremium = MutableStateFlow(PremiumHelper.getInstance().hasActivePurchase())
    private var destinationId = 0
    val analyticAmplitude = PaywallState()
    val loader = PaywallState()

    val paywallKey: String get() = paywallName.ifEmpty { findNavController().currentDestination?.label?.toString() ?: "" }
    val pwNumberPlacement: Number get() = imageScale()
    val monthlyPlanInfo: Offering? get() = offering("P1M")
    val yearlyPlanInfo: Offering? get() = offering("P1Y")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingOrNull = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (paywallSource.isEmpty()) paywallSource = arguments?.getString("source") ?: ""
        destinationId = findNavController().currentDestination?.id ?: 0
        // The start paywall sits on the splash: back leaves it as its close button does.
        if (paywallSource == "start") requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { finish() }
    }

    override fun onStop() {
        super.onStop()
        // Still the current screen when stopped: the app went to the background (not to another screen).
        if (!requireActivity().isChangingConfigurations && findNavController().currentDestination?.id == destinationId) {
            AppState.wentToBackground = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingOrNull = null
    }

    /** Back closes the paywall as its close button does, while enabled (between resume and pause). */
    fun backPressHandler() = BackPressHandler(backPressedCallback)

    /** Back handling and the paywall's name, common to the offer screens. */
    fun setupCommonViews() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        setupPaywall()
    }

    /** Collects the flow while the screen lives, running the block for each value. */
    fun <T> collectFlow(flow: Flow<T>, block: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { flow.collect { block(it) } }
    }

    fun setSource(source: String) { paywallSource = source }
    fun setPlacement(placement: String) { if (placement.isNotEmpty()) placementId = placement }
    fun applyPaywallId(productId: String) { if (productId.isNotEmpty()) paywallId = productId }

    fun billingFactory(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    /** The name, placement and arguments of this paywall from its navigation arguments. */
    fun createPaywallArgs() = PaywallNames(
        arguments?.getString("paywallName") ?: findNavController().currentDestination?.label?.toString() ?: "",
        arguments?.getString("placement") ?: arguments?.getString("source") ?: "",
        PaywallArgs(findNavController().currentDestination?.id ?: 0),
    )

    fun onPaywallOpen(source: String) {
        setSource(source)
        EventLogger.getInstance().logEvent(bundleOf("source" to source), "paywall_open")
        lifecycleScope.launch { loadPaywall(source) }
    }

    /** The Apphud paywall with this screen's identifier (its name, else the source); none leaves the layout's own text. */
    suspend fun loadPaywall(source: String): ApphudPaywall? {
        val identifier = paywallName.ifEmpty { source }
        loadedPaywall = Apphud.paywalls().firstOrNull { it.identifier == identifier || it.identifier == paywallId }
        return loadedPaywall
    }

    fun setupPaywall() {
        if (paywallName.isEmpty()) paywallName = paywallKey
    }

    /** Sets up the paywall with the given Apphud paywall id (an empty id keeps the current one). */
    fun setupPaywall(id: String) {
        if (id.isNotEmpty()) paywallId = id
        setupPaywall()
    }

    /** The paywall shown, as the paywall screens' shared selection. */
    fun paywallsViewModel() = PaywallSelection { loadedPaywall }

    fun interface PaywallSelection {
        fun selectedPaywall(): ApphudPaywall?
    }

    fun startPurchase() = buy()

    fun selectPaywall(id: String) = setupPaywall(id)

    fun getSelectedPeriod(): String = getPeriod()

    /** Buys the product (none: the paywall's own id). */
    fun purchase(product: ApphudProduct?) =
        purchaseProduct(product?.productDetails?.productId ?: paywallId, paywallSource)

    fun restorePurchases() = restore()

    fun openTerms() = openTermsOfUse()

    open fun closePaywall() = finish()

    fun openFaq() = openLink(R.string.link_faq)
    fun openPrivacyPolicy() = openLink(R.string.link_privacy_policy)
    fun openTermsOfUse() = openLink(R.string.link_terms_of_use)

    private fun openLink(url: Int) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(url))))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Closes the paywall when a purchase or restore made the user premium. */
    fun observeBilling() {
        lifecycleScope.launch { isPremium.collect { if (it) finish() } }
    }

    /** Counts how often the paywall with this key was shown. */
    suspend fun startCounter(key: String) {
        Prefs.PrefsStore.putInt("paywall_shown_$key", Prefs.sharedPrefs.getInt("paywall_shown_$key", 0) + 1)
    }

    /** The screen density, which picks the paywall image size (e.g. 3.0). */
    fun imageScale(): Float = resources.displayMetrics.density

    /** The period of a one-product paywall as configured on the paywall ("year" or other). */
    fun getPeriod(): String = loadedPaywall?.json?.get("period_for_one_product_paywall")?.toString() ?: ""

    private fun offering(period: String): Offering? =
        loadedPaywall?.products?.firstOrNull { it.productDetails?.subscriptionPeriod() == period }
            ?.productDetails?.productId?.let(::Offering)

    /** Buys the paywall's selected product: the first, or the last for a yearly one-product paywall. */
    fun buy() {
        val products = loadedPaywall?.products
        val product = if (getPeriod() == "year") products?.lastOrNull() else products?.firstOrNull()
        purchaseProduct(product?.productDetails?.productId ?: paywallId, paywallSource)
    }

    fun purchaseProduct(productId: String, source: String) {
        EventLogger.getInstance().logEvent(bundleOf("product" to productId, "source" to source), "purchase_click")
        LoadingDialog.show(requireContext())
        Apphud.purchase(requireActivity(), productId) { result ->
            try { LoadingDialog.dialog.dismiss() } catch (_: Exception) {}
            if (result.error == null && PremiumHelper.getInstance().hasActivePurchase()) {
                isPremium.value = true
            } else if (isAdded) {
                Toast.makeText(requireContext(), R.string.generic_purchase_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun restore() {
        Apphud.restorePurchases { _, _, error ->
            if (PremiumHelper.getInstance().hasActivePurchase()) {
                isPremium.value = true
            } else if (isAdded) {
                Toast.makeText(requireContext(), error?.message ?: getString(R.string.generic_purchase_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun refund() = restore()

    /** Leaves the paywall: the start paywall goes on to the main screen, any other returns where it was opened. */
    fun finish() {
        val nav = findNavController()
        if (paywallSource == "start") {
            nav.navigate(R.id.swipingFragment, null, NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build())
        } else if (!nav.popBackStack()) {
            requireActivity().finish()
        }
    }

    fun safeNavigate(directions: NavDirections) {
        val nav = findNavController()
        if (nav.currentDestination?.getAction(directions.actionId) != null) nav.navigate(directions)
    }

    class BackPressHandler(private val callback: OnBackPressedCallback) {
        fun setEnabled(enabled: Boolean) { callback.isEnabled = enabled }
    }

    class PaywallNames(val paywallName: String, val paywallPlacement: String, val paywallArgs: PaywallArgs?)

    /** Whether the paywall (or its loader) is active: set on resume, cleared on pause. */
    class PaywallState {
        var active = false
            private set
        fun setPaywallOpen(open: Boolean) { active = open }
        fun setActive(value: Boolean) { active = value }
    }
}

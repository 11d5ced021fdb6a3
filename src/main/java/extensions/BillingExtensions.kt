package extensions

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs the block on the main thread after the delay. */
fun runDelayed(delayMs: Long = 300L, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMs)
}

/** A one-value bundle under this key, e.g. "item".bundle(1). */
fun String.bundle(value: Int) = bundleOf(this to value)

/** A click that runs the suspending block in the scope, ignoring clicks while it still runs. */
fun View.bindClick(scope: CoroutineScope, block: suspend () -> Unit) {
    var running = false
    setOnClickListener {
        if (running) return@setOnClickListener
        running = true
        scope.launch { try { block() } finally { running = false } }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun currencySymbol(code: String?): String = purchases.BillingUtils.currencySymbol(code)

/** The paywall counts as open while shown; each change is logged. */
fun onPaywallShown(fragment: billing.BaseBillingFragment<*>) {
    fragment.analyticAmplitude.setPaywallOpen(true)
    analytics.EventLogger.getInstance().logEvent(bundleOf("name" to fragment.paywallName), "paywall_shown")
}

fun onPaywallHidden(fragment: billing.BaseBillingFragment<*>) {
    fragment.analyticAmplitude.setPaywallOpen(false)
    analytics.EventLogger.getInstance().logEvent(bundleOf("name" to fragment.paywallName), "paywall_hidden")
}

/** A click running the suspending block in the scope, ignored while the previous one still runs. */
fun View.setOnDebouncedClickListener(scope: CoroutineScope, block: suspend () -> Unit) = bindClick(scope, block)

/** The screen takes the whole window: no bottom navigation. */
fun androidx.fragment.app.Fragment.setupFullscreen() {
    (activity as? com.nortalio.chat.presentation.ui.MainActivity)?.setBottomBarVisible(false)
}

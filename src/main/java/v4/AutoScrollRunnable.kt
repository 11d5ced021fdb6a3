package v4

import com.nortalio.chat.presentation.ui.fragments.billing.onboardingpaywalls.secondpaywalls.OnboardingBillingFragment12

/**
 * The paywall carousel's auto-scroll: each run moves it slowly one picture on (back to the first after the last)
 * and posts the next run, so it keeps going while posted. [kind] is paywall 12's branch (3) of the merged runnable
 * the first commit constructs.
 */
class AutoScrollRunnable(private val fragment: OnboardingBillingFragment12, kind: Int) : Runnable {

    private var position = 0

    override fun run() {
        val count = fragment.planAdapter.itemCount
        if (count > 0) {
            position = (position + 1) % count
            fragment.requireBinding().plansPagerView.smoothScrollToPosition(position)
        }
        fragment.handler.postDelayed(this, INTERVAL_MS)
    }

    companion object {
        const val INTERVAL_MS = 3000L
    }
}

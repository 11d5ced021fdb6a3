// Stand-in for PremiumHelper (com.zipoapps.premiumhelper), which no public repository serves: only the members the app
// calls. It answers UNPAID: nothing in it records a purchase, so hasActivePurchase() stays false; shows no paywall, rate
// dialog or ad; its analytics log nothing; its configuration answers the caller's own defaults or a premiumhelper.<key> setting.
package com.zipoapps.premiumhelper

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.zipoapps.premiumhelper.ui.rate.RateHelper

class PremiumHelper private constructor() {

    val preferences = Preferences()
    val configuration = Configuration()
    val analytics = Analytics()
    val adManager = AdManager()

    fun hasActivePurchase(): Boolean = preferences.hasActivePurchase()

    // The premium offering screen belongs to the vendor: none is shown.
    fun showPremiumOffering(activity: Activity, source: String) {}

    // No rate dialog is shown; the flow completes at once, with no review UI and nothing rated.
    fun showRateDialog(fm: FragmentManager, completeListener: RateHelper.OnRateFlowCompleteListener? = null) {
        completeListener?.onRateFlowComplete(RateHelper.RateUi.NONE, false)
    }

    // A happy moment would ask for a rating or show an interstitial: neither exists here.
    fun onHappyMoment(activity: AppCompatActivity) {}

    // No relaunch offer is ever shown on app start, so there is none to skip.
    fun ignoreNextAppStart() {}

    // The vendor's per-activity handling (its ads and relaunch offers): nothing to do here.
    fun handleActivity(activity: AppCompatActivity) {}

    companion object {
        private val instance = PremiumHelper()

        @JvmStatic
        fun getInstance(): PremiumHelper = instance
    }
}

class Preferences internal constructor() {
    // Only a completed purchase would set this, and no purchase can be made here (tests may set it by reflection).
    private var activePurchase = false

    fun hasActivePurchase(): Boolean = activePurchase
}

class Configuration internal constructor() {
    // No remote configuration behind the stand-in: every key answers the app's own default, unless a run sets the
    // setting premiumhelper.<key> (the replacement server sets premiumhelper.base_url to its media).
    fun get(key: String, default: String): String = System.getProperty("premiumhelper.$key") ?: default
}

class Analytics internal constructor() {
    // Logs nothing.
    fun logEvent(name: String, params: Bundle? = null) {}
}

class AdManager internal constructor() {
    // No ad SDK and no consent form: no ad may be requested.
    fun canRequestAds(): Boolean = false
}

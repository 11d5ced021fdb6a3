// Stand-in for the app's rewarded-ad manager (the ad SDKs are not served): no rewarded ad is ever loaded, so a
// request shows nothing, gives no reward and calls none of the callbacks.
package utils

import android.app.Activity

class AdManager {
    fun showRewardedAd(activity: Activity, onReward: () -> Unit, onAdShowed: () -> Unit, onAdClosed: () -> Unit) {
    }
}

/*
 * On screen unlock, shows a special-offer popup up to a daily limit, but only to users who are
 * neither SharedState-ready nor holding an active purchase. The day and the count of shows are
 * kept as JSON in Prefs. A new day restarts the count at 1, and the count rises only when the
 * popup actually shows. The limit comes from remote config, with bundled defaults as the fallback.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.chat2.SharedState
import app.config.getConfig
import app.data.RemoteConfigDefaults
import app.notifications.Prefs
import app.popup.PopupModel
import app.popup.PopupNotifier
import com.google.gson.Gson
import com.zipoapps.premiumhelper.PremiumHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SpecialOfferReceiver(context: Context) : BroadcastReceiver() {

    /**
     * One notifier per receiver, built from the context passed to the constructor.
     */
    val panelController = PopupNotifier(context)

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_USER_PRESENT -> {
                if (SharedState.isReady || PremiumHelper.getInstance().preferences.hasActivePurchase())
                    return

                // Days are compared as these formatted strings, so any string that differs from
                // the stored one counts as a new day.
                val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                val currentDate: String = sdf.format(Date())
                val prefs = Prefs

                val gson = Gson()
                val json: String? = prefs.sharedPrefs.getString("HOW_MANY_SHOWED_SPECIAL_OFFER_PUSH", null)
                // Gson returns null for a null string, which is the case before the first show.
                val value: SpecialOfferPushModel? = gson.fromJson(json, SpecialOfferPushModel::class.java)

                if (value?.date != currentDate) {
                    if (panelController.tryShowPopup(PopupModel.UnlockSpecialOfferNotification())) {
                        Gson().toJson(SpecialOfferPushModel(currentDate, 1)).run {
                            Prefs.putString("HOW_MANY_SHOWED_SPECIAL_OFFER_PUSH", this)
                        }
                    }
                } else {
                    // Reaching here means the stored date equals today, so value is not null.
                    val times = value.times
                    // A missing (0) or unavailable remote value falls back to the bundled default
                    val maxTimes: Long = try {
                        getConfig().getLong("SPECIAL_OFFER_PUSH_SHOW_PER_DAY").let {
                            if (it == 0L) RemoteConfigDefaults.defaults["SPECIAL_OFFER_PUSH_SHOW_PER_DAY"] as Long else it
                        }
                    } catch (e: IllegalStateException) {
                        RemoteConfigDefaults.defaults["SPECIAL_OFFER_PUSH_SHOW_PER_DAY"] as Long
                    }
                    // Shows while the stored count is below the limit. With a limit of 3, the first
                    // show stores 1, then counts 1 and 2 each allow one more show, so there are 3
                    // shows per day.
                    if (times < maxTimes.toInt()) {
                        if (panelController.tryShowPopup(PopupModel.UnlockSpecialOfferNotification())) {
                            // Keeps the stored date and adds one to its count.
                            Prefs.putString("HOW_MANY_SHOWED_SPECIAL_OFFER_PUSH", Gson().toJson(SpecialOfferPushModel(value.date, value.times + 1)))
                        }
                    }
                }
            }
        }
    }
}

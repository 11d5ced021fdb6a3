/*
 * Runs one of five actions chosen by kind, casting owner to the type that action needs. Kind 0
 * returns the chat fragment's factory, and kind 3 returns the appComponent of the hosting App,
 * which requires the activity's application to be an App. Kind 1 turns the tracker's timing and
 * cache fields into a map of text values, hands the tag and the map's text to Yf.a_2.a, then sends
 * the map under the name Performance_offers. Kinds 1 and 2 return Unit.
 */
package app.chat.callbacks

import com.nortalio.chat.App
import com.nortalio.chat.presentation.ui.fragments.chat.ChatFragment
import com.nortalio.chat.presentation.ui.fragments.onboarding.personalizedpartner.PersonalizedPartnerFragment

class SwitchSupplier(val owner: Any, val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (owner as ChatFragment).factory
            }

            1 -> {
                val tracker = owner as Ib.h_2.b_2
                val map = mapOf(
                    "offers_loading_time" to tracker.calculateDuration(tracker.b, tracker.a),
                    "offers_cache_hit" to tracker.booleanToString(tracker.c),
                    "screen_name" to tracker.d,
                    "update_offers_cache_time" to tracker.calculateDuration(tracker.f, tracker.e),
                    "failed_skus" to tracker.listToCsv(tracker.g),
                    "cache_prepared" to tracker.booleanToString(tracker.h)
                )
                Yf.a_2.a.o("PurchasesTracker")
                Yf.a_2.a.j(map.toString())
                vb.a_2.l(com.zipoapps.premiumhelper.b_2.a_2.a().n, "Performance_offers", map, 4)
                return Unit
            }

            2 -> {
                ub.g_2.a((owner as Lb.g_2).d, true, 2)
                return Unit
            }

            3 -> {
                val application = (owner as PersonalizedPartnerFragment).requireActivity().application
                return (application as App).appComponent
            }

            else -> return (owner as Nc.c_2.d_2).d()
        }
    }
}
